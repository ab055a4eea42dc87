// Stand-in of the PAF core (Spigot edition): ends a friendship (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.SubCommand;

public class Remove extends SubCommand {
	public Remove(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	/**
	 * args[0]: the player.
	 */
	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PAFPlayer friend = PAFPlayerManager.getInstance().getPlayer(args[0]);
		if (!pPlayer.isAFriendOf(friend)) {
			pPlayer.sendMessage(PREFIX + args[0] + " is not your friend.");
			return;
		}
		PAFPlayerManager.getInstance().removeFriend(pPlayer, friend);
		pPlayer.sendMessage(PREFIX + "You removed " + friend.getName() + " from your friends.");
	}
}
