/*
 * Base for friend subcommands nested under the TeamSpeak friend command; its help line is a raw
 * JSON chat packet whose click suggests "/<command> <tsCommandName> <subcommand> ". tsCommandName
 * is shared by all subclasses and concatenates as "null" until setTsCommandName is called.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.command.bungee.friends;

import de.lorvilia.partyandfriends.api.friends.abstractcommands.FriendSubCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import java.util.List;

import net.md_5.bungee.protocol.packet.Chat;

public abstract class TSFriendSubCommand extends FriendSubCommand {
	private static String tsCommandName;

	public TSFriendSubCommand(List<String> pCommands, int pPriority, String pHelp, String pPermission) {
		super(pCommands, pPriority, pHelp, pPermission);
	}

	public static void setTsCommandName(String tsCommandName) {
		TSFriendSubCommand.tsCommandName = tsCommandName;
	}

	@Override
	public void printOutHelp(OnlinePAFPlayer pPlayer, String pCommandName) {
		pPlayer.sendPacket(new Chat("{\"text\":\"" + HELP.getText()
				+ "\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/" + pCommandName + " "
				+ tsCommandName + " " + getCommandName() + " \"}}"));
	}
}
