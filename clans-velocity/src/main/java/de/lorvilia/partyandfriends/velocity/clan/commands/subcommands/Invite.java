/*
 * Handles a leader's clan invitation. It checks the arguments, the caller's clan and leadership,
 * then the target's own clan, any existing invitation and the target's setting 10. Only when all
 * of these pass does it record the invite and message both sides.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanLeaderCommand;

/**
 * A leader invites a player. The player's setting 10 decides who may invite them: 0 all, 1 friends
 * only, 2 nobody.
 */
public class Invite extends ClanLeaderCommand {
	/**
	 * This subcommand word follows the first General.Clan.Names entry in the [JOIN_COMMAND] text.
	 * For example, "join" gives "/clan join Wolves" for a clan named Wolves.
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
		PAFPlayer toInvite = getPlayer(pPlayer, args);
		if (toInvite == null)
			return;
		if (ClansManager.getInstance().getClan(toInvite) != null) {
			sendError(pPlayer, "Invite.AlreadyInAClan");
			return;
		}
		if (clan.isInvited(toInvite)) {
			sendError(pPlayer, "Invite.AlreadyInvited");
			return;
		}
		int setting = toInvite.getSettingsWorth(10);
		// Setting 2 always refuses, and setting 1 refuses anyone who is not a friend. Any other
		// value, 0 included, lets the invite through.
		if (setting == 2 || (setting == 1 && !toInvite.isAFriendOf(pPlayer))) {
			sendError(pPlayer, "Invite.DoesNotAcceptInvitations");
			return;
		}
		clan.invite(toInvite);
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Invite.Invited").replace("[PLAYER]", toInvite.getDisplayName()));
		// An offline invitee is still invited but gets no message. General.Clan.Names must keep at
		// least one entry, since get(0) throws on an empty list.
		if (toInvite instanceof OnlinePAFPlayer)
			((OnlinePAFPlayer) toInvite).sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Invite.YouWereInvited")
					.replace("[CLAN]", clan.getClanName()).replace("[JOIN_COMMAND]", "/" + ClansMain.getInstance().getConfig().getStringList("General.Clan.Names").get(0) + " " + JOIN_COMMAND_NAME + " " + clan.getClanName()));
	}
}
