// Stand-in of the PAF core (Spigot edition): /friend add <player> (a request, or accepting one) and /friend list (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.commands;

import de.lorvilia.partyandfriends.api.OnlyTopCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;

public class Friends extends OnlyTopCommand {
	private static final String PREFIX = "\u00A77[\u00A75Friends\u00A77] ";

	public Friends() {
		super(new String[]{"friend", "friends"}, "", PREFIX);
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
