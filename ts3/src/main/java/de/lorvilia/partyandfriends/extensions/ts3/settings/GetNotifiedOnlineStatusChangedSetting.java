/*
 * Lets a friend choose whether to receive TeamSpeak online and offline notices, stored as setting
 * 21. The names, permission and priority come from the general config. getMessage reports the
 * current state. changeSetting toggles it and confirms the new state. The notification listener
 * sends messages only where this value is 0.
 */
package de.lorvilia.partyandfriends.extensions.ts3.settings;

import de.lorvilia.partyandfriends.api.SimpleSetting;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.friends.commands.Friends;

public class GetNotifiedOnlineStatusChangedSetting extends SimpleSetting {
	public GetNotifiedOnlineStatusChangedSetting() {
		// The three config values are read when the object is created, so later config changes
		// need a new instance.
		super(
				TSExtension.getInstance().getGeneralConfig().getStringList("Settings.Friends.GetNotifiedOnlineStatusChanged.Names"),
				TSExtension.getInstance().getGeneralConfig().getString("Settings.Friends.GetNotifiedOnlineStatusChanged.Permission"),
				TSExtension.getInstance().getGeneralConfig().getInt("Settings.Friends.GetNotifiedOnlineStatusChanged.Priority"));
	}

	protected String getMessage(OnlinePAFPlayer pPlayer) {
		String path;
		// 0 means notices are received; any other value is shown as not receiving them.
		if (pPlayer.getSettingsWorth(21) == 0) {
			path = "Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.ReceiveMessages";
		} else {
			path = "Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.ReceiveNoMessages";
		}
		return TSExtension.getInstance().getMessages().getString(path);
	}

	public void changeSetting(OnlinePAFPlayer pPlayer, String[] args) {
		// changeSettingsWorth returns the value after the toggle, so 0 here means the player has
		// just switched notices on.
		int setTo = pPlayer.changeSettingsWorth(21);
		if (setTo == 0) {
			pPlayer.sendMessage(Friends.getInstance().getPrefix() + TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.FromNowReceiveMessages"));
		} else {
			pPlayer.sendMessage(Friends.getInstance().getPrefix() + TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.FromNowReceiveNoMessages"));
		}

	}
}
