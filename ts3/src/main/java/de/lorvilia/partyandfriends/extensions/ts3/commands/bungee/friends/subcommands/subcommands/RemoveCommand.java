/*
 * Handles the unlink subcommand. It deletes the link row for the player's MySQL player id and then
 * sends the Removed message; the message is also sent when no link existed, because unlink then
 * just deletes no rows.
 */
package de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.command.bungee.friends.TSFriendSubCommand;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;
import de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL;

import java.util.List;

/**
 * Unlinks the player's TS identity.
 */
public class RemoveCommand extends TSFriendSubCommand {
	public RemoveCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		// Casts to PAFPlayerMySQL to get the id that the links table is keyed by.
		TS3UserManager.getInstance().getConnection().unlink(((PAFPlayerMySQL) pPlayer.getPAFPlayer()).getPlayerID());
		pPlayer.sendMessage(PREFIX + TSExtension.getInstance().getMessages().getString("Bungee.Commands.Friends.SubCommands.Remove.Removed"));
	}
}
