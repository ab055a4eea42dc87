// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

public class Jump extends SubCommand {
	public Jump(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		Friends friends = Friends.getInstance();
		PAFPlayer player = friends.getGivenPlayer(pPlayer, args);
		if (player == null)
			return;
		String name = player.getDisplayName();
		if (!player.isAFriendOf(pPlayer))
			pPlayer.sendMessage(friends.text("Friends.Command.Remove.NotFriends", name));
		else if (!player.isOnline())
			pPlayer.sendMessage(friends.text("Friends.Command.Jump.NotOnline", name));
		else if (player.getSettingsWorth(4) == 1)
			pPlayer.sendMessage(friends.text("Friends.Command.Jump.DoesNotAllowJumping", name));
		else
			pPlayer.sendMessage(friends.text("Friends.Command.Jump.Jumped", name));
	}
}
