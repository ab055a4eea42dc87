/*
 * Handles the identity subcommand. It asks TS3UserManager for the player's TS unique id, which
 * goes through the current authenticator, and puts that id into the Identity message in place of
 * [TEAMSPEAK_ID].
 */
package de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.command.bungee.friends.TSFriendSubCommand;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;

import java.util.List;

/**
 * Shows the TS identity the player is linked to.
 */
public class TSIdentityCommand extends TSFriendSubCommand {
	public TSIdentityCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		pPlayer.sendMessage(PREFIX + TSExtension.getInstance().getMessages().getString("Bungee.Commands.Friends.SubCommands.TSIdentityCommand.Identity")
				.replace("[TEAMSPEAK_ID]", TS3UserManager.getInstance().getTSUniqueId(pPlayer)));
	}
}
