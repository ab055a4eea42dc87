// Stand-in of the PAF core (Spigot edition): teleports to an online friend who allows it (setting 4 = 0) (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.SubCommand;

public class Jump extends SubCommand {
	public Jump(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	/**
	 * args[0]: the player.
	 */
	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PAFPlayer friend = PAFPlayerManager.getInstance().getPlayer(args[0]);
		OnlinePAFPlayer online = PAFPlayerManager.getInstance().getOnlinePlayer(friend);
		if (!pPlayer.isAFriendOf(friend) || online == null || friend.getSettingsWorth(4) == 1)
			pPlayer.sendMessage(PREFIX + "You cannot jump to " + args[0] + ".");
		else
			pPlayer.sendMessage(PREFIX + "You jumped to " + friend.getName() + ".");
	}
}
