// Stand-in of the PAF core (Spigot edition): /friend add <player> (a request, or accepting one) and /friend list (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.commands;

import de.lorvilia.partyandfriends.api.TopCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.friends.subcommands.Accept;
import de.lorvilia.partyandfriends.friends.subcommands.Add;
import de.lorvilia.partyandfriends.friends.subcommands.Deny;
import de.lorvilia.partyandfriends.friends.subcommands.Jump;
import de.lorvilia.partyandfriends.friends.subcommands.Remove;
import de.lorvilia.partyandfriends.friends.subcommands.Settings;
import de.lorvilia.partyandfriends.utilities.SubCommand;

/**
 * The sub commands are there for the extensions (getSubCommand); the command line knows add and list.
 */
public class Friends extends TopCommand<SubCommand> {
	private static final String PREFIX = "\u00A77[\u00A75Friends\u00A77] ";
	private static Friends instance;

	public Friends() {
		super(new String[]{"friend", "friends"}, "", PREFIX);
		instance = this;
		addCommand(new Add(new String[]{"add"}, 0, "/friend add <player>", PREFIX));
		addCommand(new Accept(new String[]{"accept"}, 1, "/friend accept <player>", PREFIX));
		addCommand(new Deny(new String[]{"deny"}, 2, "/friend deny <player>", PREFIX));
		addCommand(new Remove(new String[]{"remove"}, 3, "/friend remove <player>", PREFIX));
		addCommand(new Jump(new String[]{"jump"}, 4, "/friend jump <player>", PREFIX));
		addCommand(new Settings(new String[]{"settings"}, 5, "/friend settings [setting]", PREFIX));
	}

	public static Friends getInstance() {
		return instance;
	}

	@Override
	protected void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("list")) {
			StringBuilder names = new StringBuilder();
			for (PAFPlayer friend : pPlayer.getFriends())
				names.append(names.length() == 0 ? "" : ", ").append(friend.getName());
			pPlayer.sendMessage(PREFIX + "Friends: " + names);
			return;
		}
		if (args.length < 2 || !args[0].equalsIgnoreCase("add")) {
			pPlayer.sendMessage(PREFIX + "/friend add <player>, /friend list");
			return;
		}
		PAFPlayer target = PAFPlayerManager.getInstance().getPlayer(args[1]);
		if (!target.doesExist() || target.equals(pPlayer) || pPlayer.isAFriendOf(target)) {
			pPlayer.sendMessage(PREFIX + "You cannot add " + args[1] + ".");
			return;
		}
		if (PAFPlayerManager.getInstance().addFriendRequest(pPlayer, target))
			pPlayer.sendMessage(PREFIX + "You are now friends with " + target.getName() + ".");
		else
			pPlayer.sendMessage(PREFIX + "You sent a friend request to " + target.getName() + ".");
	}
}
