/*
 * Party subcommand that bans a named player from the caller's party. It first confirms that the
 * caller is in a party and gave a name. It then rejects unknown players, self-bans and repeat bans
 * with configured messages. Otherwise it records the ban, kicks the target if online and still a
 * member, and tells the party.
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

public class BanPlayerCommand extends LeaderNeededCommand {
	public BanPlayerCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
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
		if (!player.doesExist()) {
			sendError(pPlayer, LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX +
					PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands.Ban.Message.PlayerDoesNotExist").replace("[PLAYER]", args[0])));
			return;
		}
		// Compares the caller with the looked-up player, so naming yourself stops here before any
		// ban is stored.
		if (pPlayer.equals(player)) {
			sendError(pPlayer, LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX +
					PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands.Ban.Message.CannotBanYourself")));
			return;
		}
		if (party.isBanned(player)) {
			sendError(pPlayer, LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX +
					PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands.Ban.Message.AlreadyBanned").replace("[PLAYER]", player.getDisplayName())));
			return;
		}
		// The ban is recorded whether or not the target is online. Only an online player can be
		// kicked, so isOnline guards the cast to OnlinePAFPlayer, and isInParty avoids kicking
		// someone who is not a member.
		party.setBanned(player, true);
		if (player.isOnline()) {
			OnlinePAFPlayer onlinePlayer = (OnlinePAFPlayer) player;
			if (party.isInParty(onlinePlayer)) {
				party.kickPlayer(onlinePlayer);
			}
		}
		// [PLAYER] is replaced with the target's display name, while the does-not-exist message
		// uses the raw typed argument.
		party.sendMessage(PREFIX + PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands.Ban.Message.WasBannedFromTheParty").replace("[PLAYER]",
				player.getDisplayName()));
	}
}
