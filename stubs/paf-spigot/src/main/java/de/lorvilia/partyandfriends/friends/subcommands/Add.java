// Stand-in of the PAF core (Spigot edition): /friend add <player>, as the /friend command does it (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.SubCommand;

public class Add extends SubCommand {
	public Add(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	/**
	 * args[0]: the player.
	 */
	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		Friends.getInstance().execute(pPlayer.getPlayer(), "friend", new String[]{"add", args[0]});
	}
}
