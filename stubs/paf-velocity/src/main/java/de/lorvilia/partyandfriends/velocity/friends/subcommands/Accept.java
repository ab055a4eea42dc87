// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

public class Accept extends SubCommand {
	public Accept(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		Friends friends = Friends.getInstance();
		PAFPlayer player = friends.getGivenPlayer(pPlayer, args);
		if (player == null)
			return;
		if (!pPlayer.getRequests().contains(player)) {
			pPlayer.sendMessage(friends.text("Friends.Command.Accept.NoRequest", player.getDisplayName()));
			return;
		}
		pPlayer.removeRequest(player);
		pPlayer.addFriend(player);
		pPlayer.sendMessage(friends.text("Friends.Command.Accept.NowFriends", player.getDisplayName()));
		if (player.isOnline())
			((OnlinePAFPlayer) player).sendMessage(friends.text("Friends.Command.Accept.NowFriends", pPlayer.getDisplayName()));
	}
}
