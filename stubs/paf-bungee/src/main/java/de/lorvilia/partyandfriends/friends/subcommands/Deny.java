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
 * /friend deny <player>: declines a friend request of that player.
 */
public class Deny extends FriendSubCommand {
	public Deny(List<String> pNames, int pPriority, String pHelp, String pPermission) {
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
		if (!player.getRequests().contains(other)) {
			pPlayer.sendMessage(message("NoRequest", other));
			return;
		}
		player.removeRequest(other);
		pPlayer.sendMessage(message("Denied", other));
	}

	private String message(String pKey, PAFPlayer pPlayer) {
		return PREFIX + Main.getInstance().getMessages().getString("Friends.Command.Deny." + pKey).replace("[PLAYER]", pPlayer.getDisplayName());
	}
}
