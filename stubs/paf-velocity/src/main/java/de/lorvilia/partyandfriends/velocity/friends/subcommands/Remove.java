// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

public class Remove extends SubCommand {
	public Remove(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		Friends friends = Friends.getInstance();
		PAFPlayer player = friends.getGivenPlayer(pPlayer, args);
		if (player == null)
			return;
		if (!player.isAFriendOf(pPlayer)) {
			pPlayer.sendMessage(friends.text("Friends.Command.Remove.NotFriends", player.getDisplayName()));
			return;
		}
		pPlayer.removeFriend(player);
		pPlayer.sendMessage(friends.text("Friends.Command.Remove.Removed", player.getDisplayName()));
	}
}
