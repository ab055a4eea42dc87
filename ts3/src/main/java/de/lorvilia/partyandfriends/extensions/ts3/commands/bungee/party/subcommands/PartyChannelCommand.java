/*
 * Moves a party member's TeamSpeak client into the channel of the party leader's client. onCommand
 * runs a fixed chain of checks: party membership, the member's linked id, not being the leader,
 * the member's TeamSpeak presence, then the leader's linked id and presence. Each failure sends
 * one prefixed message and stops. Message texts are read once, when the command is constructed.
 */
package de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.party.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.party.PartyManager;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;

import java.util.List;

public class PartyChannelCommand extends PartySubCommand {

	private final String NOT_AUTHENTICATED = TSExtension.getInstance().getMessages().getString(
			"Bungee.Commands.Party.SubCommands.MoveToLeaderTS.NotAuthenticated");
	private final String YOU_ARE_THE_LEADER = TSExtension.getInstance().getMessages().getString(
			"Bungee.Commands.Party.SubCommands.MoveToLeaderTS.YouAreTheLeader");
	private final String YOU_ARE_NOT_ONLINE = TSExtension.getInstance().getMessages().getString(
			"Bungee.Commands.Party.SubCommands.MoveToLeaderTS.NotOnlineOnTS");
	private final String LEADER_NOT_AUTHENTICATED = TSExtension.getInstance().getMessages().getString(
			"Bungee.Commands.Party.SubCommands.MoveToLeaderTS.LeaderNotAuthenticated");
	private final String LEADER_NOT_ONLINE_TS = TSExtension.getInstance().getMessages().getString(
			"Bungee.Commands.Party.SubCommands.MoveToLeaderTS.LeaderNotOnlineOnTS");
	private final String MOVED_TO_LEADER_CHANNEL = TSExtension.getInstance().getMessages().getString(
											"Bungee.Commands.Party.SubCommands.MoveToLeaderTS.YouWereMoved");
	private final String ALREADY_SAME_CHANNEL = TSExtension.getInstance().getMessages().getString(
					"Bungee.Commands.Party.SubCommands.MoveToLeaderTS.AlreadySameChannel");

	public PartyChannelCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = PartyManager.getInstance().getParty(pPlayer);
		if (!isInParty(pPlayer, party)) {
			return;
		}
		String id = TS3UserManager.getInstance().getTSUniqueId(pPlayer);
		if (id == null) {
			pPlayer.sendMessage(PREFIX + NOT_AUTHENTICATED);
			return;
		}
		// This runs before the member's TeamSpeak presence is checked, so a leader who is not on
		// TeamSpeak still gets YouAreTheLeader.
		if (party.isLeader(pPlayer)) {
			pPlayer.sendMessage(PREFIX + YOU_ARE_THE_LEADER);
			return;
		}
		TS3User ts3User = TS3UserManager.getInstance().getTS3User(id);
		if (ts3User == null) {
			pPlayer.sendMessage(PREFIX + YOU_ARE_NOT_ONLINE);
			return;
		}
		// The leader is taken from the party on each call. Like the member, the leader needs a
		// linked id and a live TS3User.
		String leaderID = TS3UserManager.getInstance().getTSUniqueId(party.getLeader());
		if (leaderID == null) {
			pPlayer.sendMessage(PREFIX + LEADER_NOT_AUTHENTICATED);
			return;
		}
		TS3User leader = TS3UserManager.getInstance().getTS3User(leaderID);
		if (leader == null) {
			pPlayer.sendMessage(PREFIX + LEADER_NOT_ONLINE_TS);
			return;
		}
		// Any false result from moveToChannel is reported as already being in the leader's
		// channel.
		if(!ts3User.moveToChannel(leader.getChannel())) {
			pPlayer.sendMessage(PREFIX + ALREADY_SAME_CHANNEL);
			return;
		}
		pPlayer.sendMessage(PREFIX + MOVED_TO_LEADER_CHANNEL);
	}

	@Override
	public boolean hasAccess(int pPermissionHeight) {
		// Only a permission height of exactly 1 grants access, so 0 and 2 are both refused.
		return 1 == pPermissionHeight;
	}
}
