/*
 * Defines a friends toggle setting kept in settings slot 20 of the player, whose texts use the
 * ShowTSChannelSetting message keys. The constructor takes names, permission and priority from the
 * TS extension config, so that instance must be ready first. getMessage reports the current state,
 * and changeSetting flips the slot and sends a confirmation.
 */
package de.lorvilia.partyandfriends.extensions.ts3.settings;

import de.lorvilia.partyandfriends.api.SimpleSetting;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.friends.commands.Friends;

public class ShowTSChannelSetting extends SimpleSetting {
	public ShowTSChannelSetting() {
		super(TSExtension.getInstance().getConfig().getStringList("Settings.Friends.ShowTSChannel.Names"), TSExtension.getInstance().getConfig().getString("Settings.Friends.ShowTSChannel.Permission"),
				TSExtension.getInstance().getConfig().getInt("Settings.Friends.ShowTSChannel.Priority"));
	}

	@Override
	protected String getMessage(OnlinePAFPlayer pPlayer) {
		String identifier;
		// A value of 0 means ChannelShown, and any nonzero value means ChannelNotShown.
		if (pPlayer.getSettingsWorth(20) == 0)
			identifier = "Bungee.Setting.Friends.ShowTSChannelSetting.ChannelShown";
		else
			identifier = "Bungee.Setting.Friends.ShowTSChannelSetting.ChannelNotShown";
		return TSExtension.getInstance().getMessages().getString(identifier);
	}

	@Override
	public void changeSetting(final OnlinePAFPlayer pPlayer, String[] pStrings) {
		int worthNow;
		// The returned value is read as the new state, so the confirmation matches it. The message
		// is prefixed with the Friends command prefix, and pStrings is ignored.
		worthNow = pPlayer.changeSettingsWorth(20);
		if (worthNow == 0)
			pPlayer.sendMessage(Friends.getInstance().getPrefix() +
					TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.ShowTSChannelSetting.FromNowOnChannelShown"));
		else
			pPlayer.sendMessage(Friends.getInstance().getPrefix() +
					TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.ShowTSChannelSetting.FromNowChannelNotShown"));
	}
}
