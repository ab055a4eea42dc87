/*
 * Builds a settings form with one toggle button for each enabled setting. The constructor first
 * reads the reopen flag, then adds a part for each setting whose Use flag is set, each tied to a
 * setting class and a numeric id, and sorts the parts. When the form is built, each part reads the
 * viewer's current value for its id and shows either its enabled or its disabled button. Each part
 * therefore adds exactly one button, and the menu needs no per-player info.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.velocity.api.Setting;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.SimpleFormMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons.SettingsButton;
import de.lorvilia.partyandfriends.velocity.friends.settings.FriendRequestSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.JumpSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.OfflineSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.OnlineStatusNotificationSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.PMSetting;
import de.lorvilia.partyandfriends.velocity.party.settings.InviteSetting;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Collections;
import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

public class FGSettingsMenu extends SimpleFormMenuHandler<Object> {
	/**
	 * Handed to every SettingsButton as the menu to reopen. As a field initializer it is set
	 * before the constructor body builds the parts.
	 */
	private final FGSettingsMenu INSTANCE = this;
	private final boolean REOPEN_SETTINGS_MENU;

	public FGSettingsMenu(ConfigurationCreator config) {
		super(config);
		// Must be assigned before any SettingMenuPart is created, because the inner part's
		// constructor reads it. A part built before this line would see false.
		REOPEN_SETTINGS_MENU = config.getBoolean("SettingsMenu.ReopenSettingMenu");
		// The last argument is the id later passed to getSettingsWorth, while the button order
		// comes from the setting's own Priority key.
		if (config.getBoolean("SettingsMenu.DoNotReceiveFriendRequests.Use")) {
			MENU_PARTS.add(
					new SettingMenuPart(
							config,
							"SettingsMenu.DoNotReceiveFriendRequests",
							FriendRequestSetting.class,
							0
					)
			);
		}
		if (config.getBoolean("SettingsMenu.PlayerCanJumpToYou.Use")) {
			MENU_PARTS.add(
					new SettingMenuPart(
							config,
							"SettingsMenu.PlayerCanJumpToYou",
							JumpSetting.class,
							4
					)
			);
		}
		if (config.getBoolean("SettingsMenu.ShowOnlineStatus.Use")) {
			MENU_PARTS.add(
					new SettingMenuPart(
							config,
							"SettingsMenu.ShowOnlineStatus",
							OfflineSetting.class,
							3
					)
			);
		}
		if (config.getBoolean("SettingsMenu.NotifyOnlineStatusChange.Use")) {
			MENU_PARTS.add(
					new SettingMenuPart(
							config,
							"SettingsMenu.NotifyOnlineStatusChange",
							OnlineStatusNotificationSetting.class,
							101
					)
			);
		}
		if (config.getBoolean("SettingsMenu.ReceivePrivateMessages.Use")) {
			MENU_PARTS.add(
					new SettingMenuPart(
							config,
							"SettingsMenu.ReceivePrivateMessages",
							PMSetting.class,
							2
					)
			);
		}
		if (config.getBoolean("SettingsMenu.ReceivePartyInvites.Use")) {
			MENU_PARTS.add(
					new SettingMenuPart(
							config,
							"SettingsMenu.ReceivePartyInvites",
							InviteSetting.class,
							1
					)
			);
		}
		// Sorted once all toggles are in, so the added order does not decide the display order.
		Collections.sort(MENU_PARTS);
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, Object additionalInfo, SimpleForm.Builder form) {
		form.title(config.getString("SettingsMenu.Title"));
	}

	@Override
	protected Object createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		// The parts here never read the info, so null is passed through to them unused.
		return null;
	}

	/**
	 * Non-static so it can read REOPEN_SETTINGS_MENU and INSTANCE of the enclosing menu. Both
	 * buttons are built once and reused on every opening.
	 */
	private class SettingMenuPart extends SimpleFormMenuPart<Object> {
		private final SettingsButton CURRENTLY_ENABLED_BUTTON;
		private final SettingsButton CURRENTLY_DISABLED_BUTTON;
		private final int SETTINGS_ID;

		public SettingMenuPart(ConfigurationCreator config, String pConfigPath, Class<? extends Setting> pSettingClass,
							   int pSettingsId) {
			super(config.getInt(pConfigPath + ".Priority"));
			// Each button reads its own config section under the setting path, for example
			// "SettingsMenu.ShowOnlineStatus.OptionDisabled", and both act on the same setting
			// class.
			CURRENTLY_DISABLED_BUTTON = new SettingsButton(config, pConfigPath + ".OptionDisabled", pSettingClass,
					REOPEN_SETTINGS_MENU, INSTANCE);
			CURRENTLY_ENABLED_BUTTON = new SettingsButton(config, pConfigPath + ".OptionEnabled", pSettingClass,
					REOPEN_SETTINGS_MENU, INSTANCE);
			SETTINGS_ID = pSettingsId;
		}

		@Override
		public int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> buttons, int currentButtonId, SimpleForm.Builder form, OnlinePAFPlayer pPlayer, Object pAdditionalInfo) {
			// A value of 0 selects the OptionEnabled button. Any other value selects the
			// OptionDisabled one.
			if (pPlayer.getSettingsWorth(SETTINGS_ID) == 0) {
				// The current id is used and then advanced by one here, so addButton's return
				// value is not needed. For example, an id of 3 places the button at 3 and the
				// method returns 4.
				addButton(buttons, currentButtonId++, form, CURRENTLY_ENABLED_BUTTON, pPlayer);
			} else {
				addButton(buttons, currentButtonId++, form, CURRENTLY_DISABLED_BUTTON, pPlayer);
			}
			return currentButtonId;
		}
	}
}
