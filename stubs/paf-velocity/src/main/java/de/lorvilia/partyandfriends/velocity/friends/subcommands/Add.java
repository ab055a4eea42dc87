// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

public class Add extends SubCommand {
	public Add(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		Friends friends = Friends.getInstance();
		PAFPlayer player = friends.getGivenPlayer(pPlayer, args);
		if (player == null)
			return;
		String name = player.getDisplayName();
		if (player.equals(pPlayer))
			pPlayer.sendMessage(friends.text("Friends.Command.Add.CanNotAddYourself", name));
		else if (player.isAFriendOf(pPlayer))
			pPlayer.sendMessage(friends.text("Friends.Command.Add.AlreadyFriends", name));
		else if (player.getRequests().contains(pPlayer))
			pPlayer.sendMessage(friends.text("Friends.Command.Add.AlreadySent", name));
		else if (player.getSettingsWorth(0) == 1)
			pPlayer.sendMessage(friends.text("Friends.Command.Add.DoesNotReceiveRequests", name));
		else {
			player.addRequest(pPlayer);
			pPlayer.sendMessage(friends.text("Friends.Command.Add.SentRequest", name));
			if (player.isOnline())
				((OnlinePAFPlayer) player).sendMessage(friends.text("Friends.Command.Add.ReceivedRequest", pPlayer.getDisplayName()));
		}
	}
}
