// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.party.command;

import de.lorvilia.partyandfriends.velocity.api.TopCommand;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Invite;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Join;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Kick;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Leader;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Leave;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Arrays;
import java.util.List;

/**
 * /party: help without arguments, else the sub command named by args[0] gets the remaining args.
 */
public class PartyCommand extends TopCommand<PartySubCommand> {
	private static PartyCommand instance;

	public PartyCommand(String[] pNames, String pPermission, String pPrefix) {
		super(pNames, pPermission, pPrefix);
		instance = this;
		ConfigurationCreator messages = Main.getInstance().getMessages();
		addCommand(new Invite(List.of("invite", "add"), 1, messages.getString("Party.CommandUsage.Invite"), ""));
		addCommand(new Join(List.of("join"), 2, messages.getString("Party.CommandUsage.Join"), ""));
		addCommand(new Leave(List.of("leave"), 3, messages.getString("Party.CommandUsage.Leave"), ""));
		addCommand(new Kick(List.of("kick"), 4, messages.getString("Party.CommandUsage.Kick"), ""));
		addCommand(new Leader(List.of("leader"), 5, messages.getString("Party.CommandUsage.Leader"), ""));
	}

	public static PartyCommand getInstance() {
		return instance;
	}

	@Override
	protected void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		ConfigurationCreator messages = Main.getInstance().getMessages();
		PlayerParty party = pPlayer.getParty();
		int height = party == null ? 0 : party.isLeader(pPlayer) ? 2 : 1;
		if (args.length == 0) {
			pPlayer.sendMessage(messages.getString("Party.Command.General.HelpBegin"));
			for (PartySubCommand command : subCommands)
				if (command.hasPermission(pPlayer) && command.hasAccess(party, height))
					command.printOutHelp(pPlayer, getName());
			pPlayer.sendMessage(messages.getString("Party.Command.General.HelpEnd"));
			return;
		}
		for (PartySubCommand command : subCommands) {
			if (command.isApplicable(args[0])) {
				if (!command.hasPermission(pPlayer))
					pPlayer.sendMessage(getPrefix() + messages.getString("General.NoPermission"));
				else if (!command.hasAccess(height))
					pPlayer.sendMessage(getPrefix() + messages.getString(height == 0 ? "Party.Command.General.ErrorNoParty" : "Party.Command.General.ErrorNotPartyLeader"));
				else
					command.onCommand(pPlayer, Arrays.copyOfRange(args, 1, args.length));
				return;
			}
		}
		pPlayer.sendMessage(getPrefix() + messages.getString("Party.Command.General.CommandNotFound"));
	}
}
