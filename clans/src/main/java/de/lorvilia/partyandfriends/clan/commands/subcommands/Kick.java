/*
 * Removes a member from the caller's clan once the caller is shown to be a leader and the target
 * is a member who is not a leader. The kicked player may then be told.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanLeaderCommand;

/**
 * A leader kicks a member of the own clan; not oneself and not a leader.
 */
public class Kick extends ClanLeaderCommand {
	public Kick(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		if (!enoughArguments(pPlayer, args))
			return;
		// Compared by name, ignoring case, before any clan lookup, so a self-kick is refused even
		// for a player with no clan.
		if (pPlayer.getName().equalsIgnoreCase(args[1])) {
			sendError(pPlayer, "Kick.KickHimSelf");
			return;
		}
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		// The target is looked up straight from the typed name.
		PAFPlayer toKick = PAFPlayerManager.getInstance().getPlayer(args[1]);
		if (!clan.contains(toKick)) {
			sendError(pPlayer, "General.NotInTheClan");
			return;
		}
		// Membership is checked first, so a leader of another clan gets NotInTheClan rather than
		// KickLeader.
		if (clan.isLeader(toKick)) {
			sendError(pPlayer, "Kick.KickLeader");
			return;
		}
		clan.removeFromClan(toKick);
		pPlayer.sendMessage(PREFIX + getMessage("Kick.PlayerKicked"));
		OnlinePAFPlayer online = PAFPlayerManager.getInstance().getOnlinePlayer(toKick);
		// The kicked player hears of it only when online and Commands.Kick.SendMessageOnKick is
		// true; the caller's confirmation is always sent.
		if (online != null && ClansMain.getInstance().getConfig().getBoolean("Commands.Kick.SendMessageOnKick"))
			online.sendMessage(PREFIX + getMessage("Kick.YouWereKicked").replace("[CLAN]", clan.getClanName()));
	}
}
