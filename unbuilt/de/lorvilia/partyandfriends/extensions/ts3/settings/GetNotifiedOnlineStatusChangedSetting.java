/*
 * Defines a friends toggle setting kept in settings slot 21 of the player, whose texts use the
 * GetNotifiedOnlineStatusChanged message keys. The constructor reads names, permission and
 * priority from the TS extension config, so TSExtension.getInstance() and its config must exist
 * before construction. getMessage describes the current slot value, and changeSetting flips it and
 * confirms the new state with the Friends prefix.
 */
package de.lorvilia.partyandfriends.extensions.ts3.settings;

import de.lorvilia.partyandfriends.api.SimpleSetting;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.friends.commands.Friends;

public class GetNotifiedOnlineStatusChangedSetting extends SimpleSetting {
	public GetNotifiedOnlineStatusChangedSetting() {
		super(TSExtension.getInstance().getConfig().getStringList("Settings.Friends.GetNotifiedOnlineStatusChanged.Names"), TSExtension.getInstance().getConfig().getString("Settings.Friends.GetNotifiedOnlineStatusChanged.Permission"),
				TSExtension.getInstance().getConfig().getInt("Settings.Friends.GetNotifiedOnlineStatusChanged.Priority"));
	}

	@Override
	protected String getMessage(OnlinePAFPlayer pPlayer) {
		String identifier;
		// A value of 0 selects the ReceiveMessages text, and any other value selects
		// ReceiveNoMessages.
		if (pPlayer.getSettingsWorth(21) == 0)
			identifier = "Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.ReceiveMessages";
		else
			identifier = "Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.ReceiveNoMessages";
		return TSExtension.getInstance().getMessages().getString(identifier);
	}

	@Override
	public void changeSetting(final OnlinePAFPlayer pPlayer, String[] pStrings) {
		int worthNow;
		// The returned value is treated as the state after the toggle, so 0 sends
		// FromNowReceiveMessages. pStrings is not read.
		worthNow = pPlayer.changeSettingsWorth(21);
		if (worthNow == 0)
			pPlayer.sendMessage(Friends.getInstance().getPrefix() +
					TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.FromNowReceiveMessages"));
		else
			pPlayer.sendMessage(Friends.getInstance().getPrefix() +
					TSExtension.getInstance().getMessages().getString("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.FromNowReceiveNoMessages"));
	}
}
