/*
 * Lets a clan leader invite a player who is in no clan, is not yet invited by this clan, and whose
 * own invitation setting allows it. The invitation is recorded and both sides are told; the
 * invitee hears of it only when online, together with a ready-made join command.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanLeaderCommand;
import de.lorvilia.partyandfriends.clan.commands.ClanCommands;

/**
 * A leader invites a player. The player's setting 10 decides who may: 0 all, 1 friends, 2 nobody.
 */
public class Invite extends ClanLeaderCommand {
	/**
	 * Join sub command name inserted into the hint sent to the invitee.
	 */
	private final String JOIN_COMMAND_NAME;

	public Invite(String[] pCommands, String pPermission, int pPriority, String pHelp, String pJoinCommandName) {
		super(pCommands, pPermission, pPriority, pHelp);
		JOIN_COMMAND_NAME = pJoinCommandName;
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		if (!enoughArguments(pPlayer, args))
			return;
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		PAFPlayer invited = getPlayer(pPlayer, args);
		if (invited == null)
			return;
		// Refuses a target who already belongs to any clan, not only this one.
		if (ClansManager.getInstance().getClan(invited) != null) {
			sendError(pPlayer, "Invite.AlreadyInAClan");
			return;
		}
		if (clan.isInvited(invited)) {
			sendError(pPlayer, "Invite.AlreadyInvited");
			return;
		}
		// Setting 10 of the invited player: 2 always refuses, 1 refuses unless the invitee counts
		// the leader as a friend, and 0 or any other value passes. For example, setting 1 without
		// friendship gives DoesNotAcceptInvitations.
		int setting = invited.getSettingsWorth(10);
		if (setting == 2 || (setting == 1 && !invited.isAFriendOf(pPlayer))) {
			sendError(pPlayer, "Invite.DoesNotAcceptInvitations");
			return;
		}
		clan.invite(invited);
		pPlayer.sendMessage(PREFIX + getMessage("Invite.Invited").replace("[PLAYER]", invited.getDisplayName()));
		// The invitation is stored whether or not the player is online; only the notice needs an
		// online player.
		OnlinePAFPlayer online = PAFPlayerManager.getInstance().getOnlinePlayer(invited);
		// [JOIN_COMMAND] becomes "/" plus the main command name, the join name and the clan name,
		// for example "/clan join Knights" with the default names.
		if (online != null)
			online.sendMessage(PREFIX + getMessage("Invite.YouWereInvited").replace("[CLAN]", clan.getClanName()).replace("[JOIN_COMMAND]",
					"/" + ClanCommands.getInstance().getName() + " " + JOIN_COMMAND_NAME + " " + clan.getClanName()));
	}
}
