/*
 * Routes the TeamSpeak part of the friend command: the constructor fills a sorted list with up to
 * three TeamSpeak subcommands enabled in the extension's general config, and onCommand dispatches
 * on args[1]. A player with no TeamSpeak unique id can only authenticate with a key. Once linked,
 * the bare command prints help, and any other word is matched against the sorted list and run
 * asynchronously. registerSubCommand adds further subcommands to the same list, and getSubCommand
 * finds one by its exact class.
 */
package de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.friends.abstractcommands.FriendSubCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.command.bungee.friends.TSFriendSubCommand;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;
import de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands.subcommands.ChannelCommand;
import de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands.subcommands.RemoveCommand;
import de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands.subcommands.TSIdentityCommand;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamSpeakFriendCommand extends FriendSubCommand {
	/**
	 * Kept in the natural ordering of TSFriendSubCommand, because every add goes through sort().
	 * sort() casts this field to ArrayList, so it must stay an ArrayList.
	 */
	private List<TSFriendSubCommand> subCommands = new ArrayList<>();

	public TeamSpeakFriendCommand(List<String> pCommands, int pPriority, String pHelp, String pPermission) {
		super(pCommands, pPriority, pHelp, pPermission);
		// Stores this command's name in a static field of TSFriendSubCommand, shared by all its
		// instances, before any subcommand below is created.
		TSFriendSubCommand.setTsCommandName(super.getCommandName());
		// Each block adds its subcommand only when its Enabled flag is true. Names, priority and
		// permission come from the general config, and the usage text from the messages file.
		if (TSExtension.getInstance().getGeneralConfig().getBoolean("Commands.Bungee.Friends.Channel.Enabled")) {
			subCommands.add(new ChannelCommand(TSExtension.getInstance().getGeneralConfig().getStringList("Commands.Bungee.Friends.Channel.Names"),
					TSExtension.getInstance().getGeneralConfig().getInt("Commands.Bungee.Friends.Channel.Priority"), TSExtension.getInstance().getMessages()
					.getString("Bungee.Commands.Friends.SubCommands.Channel.CommandUsage"), TSExtension.getInstance().getGeneralConfig()
					.getString("Commands.Bungee.Friends.Channel.Permission")));
		}
		if (TSExtension.getInstance().getGeneralConfig().getBoolean("Commands.Bungee.Friends.Remove.Enabled")) {
			subCommands.add(new RemoveCommand(TSExtension.getInstance().getGeneralConfig().getStringList("Commands.Bungee.Friends.Remove.Names"),
					TSExtension.getInstance().getGeneralConfig().getInt("Commands.Bungee.Friends.Remove.Priority"), TSExtension.getInstance().getMessages()
					.getString("Bungee.Commands.Friends.SubCommands.Remove.CommandUsage"), TSExtension.getInstance().getGeneralConfig()
					.getString("Commands.Bungee.Friends.Remove.Permission")));
		}
		if (TSExtension.getInstance().getGeneralConfig().getBoolean("Commands.Bungee.Friends.TSIdentity.Enabled")) {
			subCommands.add(new TSIdentityCommand(TSExtension.getInstance().getGeneralConfig().getStringList("Commands.Bungee.Friends.TSIdentity.Names"),
					TSExtension.getInstance().getGeneralConfig().getInt("Commands.Bungee.Friends.TSIdentity.Priority"), TSExtension.getInstance().getMessages()
					.getString("Bungee.Commands.Friends.SubCommands.TSIdentityCommand.CommandUsage"), TSExtension.getInstance().getGeneralConfig()
					.getString("Commands.Bungee.Friends.TSIdentity.Permission")));
		}
		sort();
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		// A null id means no TeamSpeak identity is linked. The method then only tries to
		// authenticate and returns on every path, so subcommands stay unreachable until linking
		// succeeds.
		String tsID = TS3UserManager.getInstance().getTSUniqueId(pPlayer);
		if (tsID == null) {
			if (args.length == 1) {
				pPlayer.sendMessage(PREFIX + TSExtension.getInstance().getMessages().getString("Bungee.Auth.NotAuthenticatedYet"));
				return;
			}
			// args[1] is taken as the key: with args {name, "abc", "x"}, "abc" is tried and "x" is
			// ignored.
			if (TS3UserManager.getInstance().authenticate(pPlayer, args[1])) {
				pPlayer.sendMessage(PREFIX + TSExtension.getInstance().getMessages().getString("Bungee.Auth.SuccessfullyAuthenticated"));
			} else {
				pPlayer.sendMessage(PREFIX + TSExtension.getInstance().getMessages().getString("Bungee.Auth.KeyNotFound"));
			}
			return;
		}
		if (args.length == 1) {
			// The help header and footer are sent without PREFIX. Only subcommands the player has
			// permission for are listed, in sorted order.
			pPlayer.sendMessage(TSExtension.getInstance().getMessages().getString("Bungee.Commands.Friends.TopTS.HelpBegin"));
			for (TSFriendSubCommand command : subCommands) {
				if (command.hasPermission(pPlayer))
					command.printOutHelp(pPlayer, Friends.getInstance().getName());
			}
			pPlayer.sendMessage(TSExtension.getInstance().getMessages().getString("Bungee.Commands.Friends.TopTS.HelpEnd"));
			return;
		}
		for (TSFriendSubCommand command : subCommands) {
			// The first applicable subcommand in sorted order wins, so where names overlap the
			// earlier one hides the later. It receives the whole args array, so its own arguments
			// start at args[2].
			if (command.isApplicable(pPlayer, args[1])) {
				// The subcommand runs on the adapter's async thread for the extension and this
				// method returns at once, so several subcommands may run at the same time.
				BukkitBungeeAdapter.getInstance().runAsync(TSExtension.getInstance(), () -> command.onCommand(pPlayer, args));
				return;
			}
		}
		pPlayer.sendMessage(PREFIX + TSExtension.getInstance().getMessages().getString("Bungee.Commands.Friends.TopTS.CommandNotFound"));
	}

	public void registerSubCommand(TSFriendSubCommand pCommand) {
		// There is no duplicate check, so registering the same command twice lists it twice.
		subCommands.add(pCommand);
		sort();
	}

	/**
	 * Compares the exact runtime class, not subclasses. Returns the first match in sorted order,
	 * or null when none is registered.
	 */
	public FriendSubCommand getSubCommand(Class<? extends SubCommand> pClass) {
		for (FriendSubCommand subCommand : subCommands) {
			if (subCommand.getClass().equals(pClass)) {
				return subCommand;
			}
		}
		return null;
	}

	private void sort() {
		Collections.sort(subCommands);
		((ArrayList) subCommands).trimToSize();
	}
}
