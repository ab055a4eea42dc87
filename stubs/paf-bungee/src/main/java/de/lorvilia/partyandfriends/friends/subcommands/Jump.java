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
 * /friend jump <player>: connects to the server of an online friend who allows it (setting 4 = 0).
 */
public class Jump extends FriendSubCommand {
	public Jump(List<String> pNames, int pPriority, String pHelp, String pPermission) {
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
		// The stub only ever sends a message here; even on the final allowed branch it sends the
		// Jumped text but never connects the player, whereas the real friend jump command moves
		// the player to the friend's server.
		if (!player.isAFriendOf(other))
			pPlayer.sendMessage(message("NotFriends", other));
		else if (!(other instanceof OnlinePAFPlayer))
			pPlayer.sendMessage(message("NotOnline", other));
		else if (other.getSettingsWorth(4) == 1)
			pPlayer.sendMessage(message("NotAllowed", other));
		else
			pPlayer.sendMessage(message("Jumped", other));
	}

	private String message(String pKey, PAFPlayer pPlayer) {
		return PREFIX + Main.getInstance().getMessages().getString("Friends.Command.Jump." + pKey).replace("[PLAYER]", pPlayer.getDisplayName());
	}
}
