/*
 * Leader subcommand that lifts a ban from the caller's party. Once the caller is in a party and
 * has named a player, it looks that player up. It refuses with the is-not-banned message when the
 * player is unknown or not banned, and otherwise clears the ban and tells the whole party.
 */
package de.lorvilia.partyandfriends.velocity.party.subcommand;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.api.party.abstractcommands.LeaderNeededCommand;
import de.lorvilia.partyandfriends.velocity.party.publicparty.PublicPartyPlugin;

import java.util.List;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class UnbanPlayerCommand extends LeaderNeededCommand {
	public UnbanPlayerCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = pPlayer.getParty();
		if (!isInParty(pPlayer, party)) {
			return;
		}
		if (!isPlayerGiven(pPlayer, args)) {
			return;
		}
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[0]);
		// Unknown players and players without a ban get the same message, with [PLAYER] filled
		// from the looked-up player's display name.
		if (!player.doesExist() || !party.isBanned(player)) {
			sendError(pPlayer, LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX +
					PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands.Unban.Message" +
							".IsNotBanned").replace("[PLAYER]", player.getDisplayName())));
			return;
		}
		// Only the ban flag set by BanPlayerCommand is cleared; nothing here adds the player back
		// to the party.
		party.setBanned(player, false);
		party.sendMessage(PREFIX + PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands" +
				".Unban.Message.WasUnbannedFromTheParty").replace("[PLAYER]", player.getDisplayName()));
	}
}
