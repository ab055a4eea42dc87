/*
 * Lets a clan leader withdraw a pending invitation for the account named in args[1].
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanLeaderCommand;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class ClanUninviteSubCommand extends ClanLeaderCommand {

	public ClanUninviteSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// Checked first, since getPlayer and both messages below read args[1].
		if (!enoughArguments(pPlayer, args)) {
			return;
		}
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		// getPlayer resolves the name and sends its own error when no such account exists.
		PAFPlayer invited = getPlayer(pPlayer, args);
		if (invited == null)
			return;
		if (clan.isInvited(invited)) {
			clan.removeRequest(invited);
			// The [PLAYER] placeholder gets the name as it was typed in args[1], not a stored
			// spelling.
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Uninvite.RemovedInvitation")
					.replace("[PLAYER]", args[1]));
			return;
		}
		// Not invited: the text is read with & colour codes into a component and then sent through
		// sendError.
		sendError(pPlayer, LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX
				+ ClansMain.getInstance().getMessages().getString("Uninvite.NotInvited").replace("[PLAYER]", args[1])));
	}
}
