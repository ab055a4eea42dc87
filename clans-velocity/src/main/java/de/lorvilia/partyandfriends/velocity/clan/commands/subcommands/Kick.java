/*
 * Handles a leader kicking a member. Each check returns early with its own error, and the removal
 * runs only once every check has passed.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanLeaderCommand;

/**
 * A leader removes a member: not oneself, only a member of the own clan, never a leader.
 */
public class Kick extends ClanLeaderCommand {
	public Kick(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		if (!enoughArguments(pPlayer, args))
			return;
		// The name is compared ignoring case, before any clan lookup. So a self-kick gets
		// Kick.KickHimSelf even from a player who is not a leader or not in a clan.
		if (pPlayer.getName().equalsIgnoreCase(args[1])) {
			sendError(pPlayer, "Kick.KickHimSelf");
			return;
		}
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		PAFPlayer toKick = getPlayer(pPlayer, args);
		if (toKick == null)
			return;
		if (!clan.contains(toKick)) {
			sendError(pPlayer, "General.NotInTheClan");
			return;
		}
		// Membership is checked first, so naming a leader of another clan gives
		// General.NotInTheClan rather than Kick.KickLeader.
		if (clan.isLeader(toKick)) {
			sendError(pPlayer, "Kick.KickLeader");
			return;
		}
		clan.removeFromClan(toKick);
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Kick.PlayerKicked"));
		// The caller always gets Kick.PlayerKicked. The kicked player hears of it only when online
		// and when Commands.Kick.SendMessageOnKick is true.
		if (ClansMain.getInstance().getConfig().getBoolean("Commands.Kick.SendMessageOnKick") && toKick instanceof OnlinePAFPlayer)
			((OnlinePAFPlayer) toKick).sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Kick.YouWereKicked"));
	}
}
