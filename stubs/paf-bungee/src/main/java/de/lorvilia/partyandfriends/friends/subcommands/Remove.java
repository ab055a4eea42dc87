// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.api.friends.abstractcommands.FriendSubCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL;

import java.util.List;

/**
 * /friend remove <player>: ends the friendship.
 */
public class Remove extends FriendSubCommand {
	public Remove(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length < 2) {
			sendError(pPlayer, "Friends.General.NoPlayerGiven");
			return;
		}
		PAFPlayer other = PAFPlayerManager.getInstance().getPlayer(args[1]);
		PAFPlayerMySQL player = (PAFPlayerMySQL) pPlayer.getPAFPlayer();
		if (!player.isAFriendOf(other)) {
			pPlayer.sendMessage(message("NotFriends", other));
			return;
		}
		player.removeFriend(other);
		pPlayer.sendMessage(message("Removed", other));
	}

	private String message(String pKey, PAFPlayer pPlayer) {
		return PREFIX + Main.getInstance().getMessages().getString("Friends.Command.Remove." + pKey).replace("[PLAYER]", pPlayer.getDisplayName());
	}
}
