/*
 * Lets a player choose whether their TeamSpeak presence and channel are visible to friends, stored
 * as setting 20. The names, permission and priority come from the general config. getMessage
 * reports the current state and changeSetting toggles it. A value of 0 shows the channel;
 * TsInfoTextReplacer and the notification listener read this same value.
 */
package de.lorvilia.partyandfriends.extensions.ts3.settings;

import de.lorvilia.partyandfriends.api.SimpleSetting;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.friends.commands.Friends;

public class ShowTSChannelSetting extends SimpleSetting {
	public ShowTSChannelSetting() {
		super(
				TSExtension.getInstance().getGeneralConfig().getStringList("Settings.Friends.ShowTSChannel.Names"),
				TSExtension.getInstance().getGeneralConfig().getString("Settings.Friends.ShowTSChannel.Permission"),
				TSExtension.getInstance().getGeneralConfig().getInt("Settings.Friends.ShowTSChannel.Priority"));
	}

	protected String getMessage(OnlinePAFPlayer pPlayer) {
		String path;
		// Only 0 counts as shown; every other value falls through to the not-shown message.
		if (pPlayer.getSettingsWorth(20) == 0) {
			path = "Bungee.Setting.Friends.ShowTSChannelSetting.ChannelShown";
		} else {
			path = "Bungee.Setting.Friends.ShowTSChannelSetting.ChannelNotShown";
		}
		return TSExtension.getInstance().getMessages().getString(path);
	}

	public void changeSetting(OnlinePAFPlayer pPlayer, String[] args) {
		// The return value is the new state: after a toggle from 1, setTo is 0 and the player is
		// told the channel is now shown.
		int setTo = pPlayer.changeSettingsWorth(20);
		if (setTo == 0) {
			pPlayer.sendMessage(Friends.getInstance().getPrefix() + TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.ShowTSChannelSetting.FromNowOnChannelShown"));
		} else {
			pPlayer.sendMessage(Friends.getInstance().getPrefix() + TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.ShowTSChannelSetting.FromNowChannelNotShown"));
		}

	}
}
