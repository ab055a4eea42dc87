/*
 * Fills a player's TeamSpeak status into friend-list text. The configured key in the message is
 * replaced by an online text that holds the TeamSpeak name and channel, or else by an offline
 * text. The offline text is used when setting 20 hides the channel, when no TeamSpeak ID is
 * linked, or when that ID has no current user.
 */
package de.lorvilia.partyandfriends.extensions.ts3.textreplacer;

import de.lorvilia.partyandfriends.api.TextReplacer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;

public class TsInfoTextReplacer implements TextReplacer {
	public String onProecess(PAFPlayer pPlayer, String pMessage) {
		// A player who hides the channel appears offline on TeamSpeak, not just without a channel
		// name.
		if (pPlayer.getSettingsWorth(20) != 0) {
			return offlineString(pMessage);
		}
		String tsUniqueId = TS3UserManager.getInstance().getTSUniqueId(pPlayer);
		if (tsUniqueId == null) {
			return offlineString(pMessage);
		}
		// A linked ID does not mean the user is connected; a null here is treated as offline.
		TS3User tsUser = TS3UserManager.getInstance().getTS3User(tsUniqueId);
		if (tsUser == null) {
			return offlineString(pMessage);
		}
		// Example: with ReplaceKeyName "%ts%", name "Bob" and channel "Lobby", "%ts%" becomes
		// IsOnlineOnTs with "[TEAMSPEAK_NAME]"→"Bob" and "[CHANNEL]"→"Lobby".
		return pMessage.replace(
				TSExtension.getInstance().getMessages().getString("Bungee.Extension.Friends.FriendList.Info.ReplaceKeyName"),
				TSExtension.getInstance().getMessages().getString("Bungee.Extension.Friends.FriendList.Info.IsOnlineOnTs").
						replace("[TEAMSPEAK_NAME]", tsUser.getName()).replace("[CHANNEL]", tsUser.getChannel().getName()));
	}

	private String offlineString(String pMessage) {
		return pMessage.replace(
				TSExtension.getInstance().getMessages().getString("Bungee.Extension.Friends.FriendList.Info.ReplaceKeyName"),
				TSExtension.getInstance().getMessages().getString("Bungee.Extension.Friends.FriendList.Info.IsOfflineOnTs"));
	}
}
