// Stand-in of the PAF core (Spigot edition): /party invite|accept|leave|list (written from the callers in this repo).
package de.lorvilia.partyandfriends.party.command;

import de.lorvilia.partyandfriends.api.TopCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.party.PartyManager;
import de.lorvilia.partyandfriends.party.subcommand.Invite;
import de.lorvilia.partyandfriends.party.subcommand.Join;
import de.lorvilia.partyandfriends.party.subcommand.Kick;
import de.lorvilia.partyandfriends.party.subcommand.Leader;
import de.lorvilia.partyandfriends.party.subcommand.Leave;
import de.lorvilia.partyandfriends.utilities.SubCommand;

/**
 * The sub commands are there for the extensions (getSubCommand); the command line knows invite, accept, leave and list.
 */
public class PartyCommand extends TopCommand<SubCommand> {
	private static final String PREFIX = "\u00A77[\u00A75Party\u00A77] ";
	private static PartyCommand instance;

	public PartyCommand() {
		super(new String[]{"party", "p"}, "", PREFIX);
		instance = this;
		addCommand(new Invite(new String[]{"invite"}, 0, "/party invite <player>", PREFIX));
		addCommand(new Join(new String[]{"accept"}, 1, "/party accept <player>", PREFIX));
		addCommand(new Leave(new String[]{"leave"}, 2, "/party leave", PREFIX));
		addCommand(new Kick(new String[]{"kick"}, 3, "/party kick <player>", PREFIX));
		addCommand(new Leader(new String[]{"leader"}, 4, "/party leader <player>", PREFIX));
	}

	public static PartyCommand getInstance() {
		return instance;
	}

	@Override
	protected void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PartyManager manager = PartyManager.getInstance();
		PartyManager.Party party = manager.getParty(pPlayer);
		String sub = args.length == 0 ? "" : args[0].toLowerCase();
		if (sub.equals("list") && party != null) {
			StringBuilder names = new StringBuilder();
			for (PAFPlayer member : party.getMembers())
				names.append(names.length() == 0 ? "" : ", ").append(member.getName());
			pPlayer.sendMessage(PREFIX + "Leader: " + party.getLeader().getName() + ", members: " + names);
		} else if (sub.equals("leave") && party != null) {
			manager.leave(pPlayer);
			pPlayer.sendMessage(PREFIX + "You left the party.");
		} else if (args.length < 2 || !(sub.equals("invite") || sub.equals("accept"))) {
			pPlayer.sendMessage(PREFIX + "/party invite|accept <player>, /party leave, /party list");
		} else if (sub.equals("accept")) {
			PartyManager.Party inviting = manager.getInvitingParty(pPlayer, PAFPlayerManager.getInstance().getPlayer(args[1]));
			if (inviting == null || party != null) {
				pPlayer.sendMessage(PREFIX + "You cannot join this party.");
				return;
			}
			inviting.join(pPlayer);
			pPlayer.sendMessage(PREFIX + "You joined the party of " + inviting.getLeader().getName() + ".");
		} else {
			PAFPlayer target = PAFPlayerManager.getInstance().getPlayer(args[1]);
			OnlinePAFPlayer online = PAFPlayerManager.getInstance().getOnlinePlayer(target);
			if (online == null || target.equals(pPlayer) || (party != null && !party.getLeader().equals(pPlayer))) {
				pPlayer.sendMessage(PREFIX + "You cannot invite " + args[1] + ".");
				return;
			}
			if (party == null)
				party = manager.createParty(pPlayer);
			if (party.invite(target)) {
				pPlayer.sendMessage(PREFIX + "You invited " + online.getName() + " into your party.");
				online.sendMessage(PREFIX + pPlayer.getName() + " invited you into a party: /party accept " + pPlayer.getName());
			}
		}
	}
}
