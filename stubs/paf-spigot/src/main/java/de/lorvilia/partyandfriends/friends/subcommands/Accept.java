// Stand-in of the PAF core (Spigot edition): accepts the friend request of a player (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.SubCommand;

public class Accept extends SubCommand {
	public Accept(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	/**
	 * args[0]: the player.
	 */
	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PAFPlayer requester = PAFPlayerManager.getInstance().getPlayer(args[0]);
		if (!pPlayer.getRequests().contains(requester))
			pPlayer.sendMessage(PREFIX + args[0] + " did not send you a friend request.");
		else
			Friends.getInstance().execute(pPlayer.getPlayer(), "friend", new String[]{"add", requester.getName()});
	}
}
