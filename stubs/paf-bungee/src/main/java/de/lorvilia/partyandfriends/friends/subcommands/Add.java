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
 * /friend add|accept <player>: sends a request, or, when that player asked first, makes both friends.
 */
public class Add extends FriendSubCommand {
	public Add(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length < 2) {
			sendError(pPlayer, "Friends.General.NoPlayerGiven");
			return;
		}
		PAFPlayer other = PAFPlayerManager.getInstance().getPlayer(args[1]);
		if (((PAFPlayerMySQL) pPlayer.getPAFPlayer()).removeRequest(other)) {
			((PAFPlayerMySQL) pPlayer.getPAFPlayer()).addFriend(other);
			pPlayer.sendMessage(PREFIX + message("NowFriends", other));
			other.sendMessage(PREFIX + message("NowFriends", pPlayer));
			return;
		}
		((PAFPlayerMySQL) other.getPAFPlayer()).addRequest(pPlayer);
		pPlayer.sendMessage(PREFIX + message("RequestSent", other));
		other.sendMessage(PREFIX + message("RequestReceived", pPlayer));
	}

	private String message(String pKey, PAFPlayer pPlayer) {
		return Main.getInstance().getMessages().getString("Friends.Command.Add." + pKey).replace("[PLAYER]", pPlayer.getDisplayName());
	}
}
