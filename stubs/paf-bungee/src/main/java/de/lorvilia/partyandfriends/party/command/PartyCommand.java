// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.party.command;

import de.lorvilia.partyandfriends.api.TopCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.api.party.PartyManager;
import de.lorvilia.partyandfriends.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.party.subcommand.Invite;
import de.lorvilia.partyandfriends.party.subcommand.Join;
import de.lorvilia.partyandfriends.party.subcommand.Kick;
import de.lorvilia.partyandfriends.party.subcommand.Leader;
import de.lorvilia.partyandfriends.party.subcommand.Leave;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/**
 * /party: help without arguments, else the sub command named by args[0] gets all args if hasAccess(height) allows.
 */
public class PartyCommand extends TopCommand<PartySubCommand> {
	private static PartyCommand instance;
	private final List<PartySubCommand> SUB_COMMANDS = new ArrayList<>();

	public PartyCommand() {
		super("party", "");
		instance = this;
		addCommand(new Invite(List.of("invite"), 0, "/party invite <player>", ""));
		addCommand(new Join(List.of("join"), 1, "/party join <player>", ""));
		addCommand(new Leave(List.of("leave"), 2, "/party leave", ""));
		addCommand(new Kick(List.of("kick"), 3, "/party kick <player>", ""));
		addCommand(new Leader(List.of("leader"), 4, "/party leader <player>", ""));
	}

	public static PartyCommand getInstance() {
		return instance;
	}

	public void addCommand(PartySubCommand pCommand) {
		SUB_COMMANDS.add(pCommand);
		Collections.sort(SUB_COMMANDS);
	}

	public PartySubCommand getSubCommand(Class<? extends SubCommand> pClass) {
		for (PartySubCommand command : SUB_COMMANDS)
			if (command.getClass().equals(pClass))
				return command;
		return null;
	}

	public String getPrefix() {
		return Main.getInstance().getMessages().getString("Party.General.Prefix");
	}

	@Override
	public void execute(CommandSender pSender, String[] args) {
		if (!(pSender instanceof ProxiedPlayer))
			return;
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer((ProxiedPlayer) pSender);
		int height = PartyManager.getInstance().getParty(player) == null ? 0 : 1;
		for (PartySubCommand command : SUB_COMMANDS)
			if (args.length == 0) {
				if (command.hasAccess(height))
					command.printOutHelp(player, getName());
			} else if (command.isApplicable(args[0])) {
				if (command.hasPermission(player) && command.hasAccess(height))
					command.onCommand(player, args);
				else
					player.sendMessage(getPrefix() + Main.getInstance().getMessages().getString("Party.Command.General.NoAccess"));
				return;
			}
		if (args.length > 0)
			player.sendMessage(getPrefix() + Main.getInstance().getMessages().getString("Party.Command.General.CommandNotFound"));
	}
}
