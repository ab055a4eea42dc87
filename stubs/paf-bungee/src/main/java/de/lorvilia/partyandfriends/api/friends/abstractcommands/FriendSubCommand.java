// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.friends.abstractcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;

public abstract class FriendSubCommand extends SubCommand {
	public FriendSubCommand(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission, Main.getInstance().getMessages().getString("Friends.General.Prefix"));
	}

	public boolean isApplicable(OnlinePAFPlayer pPlayer, String pName) {
		return isApplicable(pName) && hasPermission(pPlayer);
	}

	protected void sendError(OnlinePAFPlayer pPlayer, String pMessageKey) {
		pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString(pMessageKey));
	}

	protected void sendError(OnlinePAFPlayer pPlayer, TextComponent pMessage) {
		pPlayer.sendMessage(pMessage.getText());
	}
}
