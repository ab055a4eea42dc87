// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.friends.commands;

import de.lorvilia.partyandfriends.api.TopCommand;
import de.lorvilia.partyandfriends.api.friends.abstractcommands.FriendSubCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.friends.subcommands.Accept;
import de.lorvilia.partyandfriends.friends.subcommands.Add;
import de.lorvilia.partyandfriends.friends.subcommands.Deny;
import de.lorvilia.partyandfriends.friends.subcommands.Jump;
import de.lorvilia.partyandfriends.friends.subcommands.Remove;
import de.lorvilia.partyandfriends.friends.subcommands.FriendList;
import de.lorvilia.partyandfriends.friends.subcommands.Settings;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/**
 * /friend: help without arguments, else the sub command named by args[0] gets all args.
 */
public class Friends extends TopCommand<FriendSubCommand> {
	private static Friends instance;
	private final List<FriendSubCommand> SUB_COMMANDS = new ArrayList<>();

	public Friends() {
		super("friend", "", "friends");
		instance = this;
		addCommand(new Add(List.of("add", "accept"), 0, "/friend add <player>", ""));
		addCommand(new FriendList(List.of("list"), 1, "/friend list", ""));
		addCommand(new Settings(List.of("settings"), 2, "/friend settings [setting]", ""));
		addCommand(new Accept(List.of("accept"), 3, "/friend accept <player>", ""));
		addCommand(new Deny(List.of("deny"), 4, "/friend deny <player>", ""));
		addCommand(new Remove(List.of("remove"), 5, "/friend remove <player>", ""));
		addCommand(new Jump(List.of("jump"), 6, "/friend jump <player>", ""));
	}

	public static Friends getInstance() {
		return instance;
	}

	public void addCommand(FriendSubCommand pCommand) {
		SUB_COMMANDS.add(pCommand);
		Collections.sort(SUB_COMMANDS);
	}

	public FriendSubCommand getSubCommand(Class<? extends SubCommand> pClass) {
		for (FriendSubCommand command : SUB_COMMANDS)
			if (command.getClass().equals(pClass))
				return command;
		return null;
	}

	public String getPrefix() {
		return Main.getInstance().getMessages().getString("Friends.General.Prefix");
	}

	@Override
	public void execute(CommandSender pSender, String[] args) {
		if (!(pSender instanceof ProxiedPlayer))
			return;
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer((ProxiedPlayer) pSender);
		for (FriendSubCommand command : SUB_COMMANDS)
			if (args.length == 0)
				command.printOutHelp(player, getName());
			else if (command.isApplicable(player, args[0])) {
				command.onCommand(player, args);
				return;
			}
		if (args.length > 0)
			player.sendMessage(getPrefix() + Main.getInstance().getMessages().getString("Friends.General.CommandNotFound"));
	}
}
