/*
 * Acts as one button in a Floodgate settings menu: its label and image come from config keys under
 * a given path, and a press changes the matching setting for the player, then reopens the settings
 * menu if the constructor flag asked for it.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.buttons;

import de.lorvilia.partyandfriends.api.Setting;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGSettingsMenu;
import de.lorvilia.partyandfriends.friends.subcommands.Settings;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

public class SettingsButton extends PAFFloodgateButtonHandler {
	private final Setting SETTING;
	private static final String[] EMPTY_ARRAY = new String[0];
	private final String DISPLAY_NAME;
	private final String IMAGE_URL;
	private final String IMAGE_TYPE;
	private final FGSettingsMenu SETTINGS_MENU;
	private final boolean REOPEN_SETTINGS_MENU;

	public SettingsButton(ConfigurationCreator config, String pConfigPath, Class<? extends Setting> pSettingClass, boolean pReopenSettingsMenu, FGSettingsMenu pSettingsMenu) {
		SETTINGS_MENU = pSettingsMenu;
		REOPEN_SETTINGS_MENU = pReopenSettingsMenu;
		// Looks up the setting instance for the class once, at construction, and keeps it for
		// every later press.
		SETTING = Settings.getInstance().getSettingInstance(pSettingClass);
		DISPLAY_NAME = config.getString(pConfigPath + ".DisplayName");
		// For path P the keys read are P.DisplayName, P.Image.Use, P.Image.URL and P.Image.Type;
		// when P.Image.Use is false the URL stays null, while the type is still read.
		IMAGE_URL = config.getBoolean(pConfigPath + ".Image.Use") ? config.getString(pConfigPath + ".Image.URL") : null;
		IMAGE_TYPE = config.getString(pConfigPath + ".Image.Type");
	}


	@Override
	public void handleButtonPress(OnlinePAFPlayer pPlayer) {
		// Calls the setting with no arguments, reusing one shared empty array for every press.
		SETTING.changeSetting(pPlayer, EMPTY_ARRAY);
		if (REOPEN_SETTINGS_MENU)
			SETTINGS_MENU.openMenu(pPlayer);
	}

	@Override
	public String getButtonDisplayName(OnlinePAFPlayer pPlayer) {
		return DISPLAY_NAME;
	}

	@Override
	public String getImageURL(OnlinePAFPlayer pPlayer) {
		return IMAGE_URL;
	}

	@Override
	public String getImageType(OnlinePAFPlayer pPlayer) {
		return IMAGE_TYPE;
	}
}
