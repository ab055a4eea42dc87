/*
 * Button bound to one Setting instance taken from the Settings sub-command. A press calls that
 * setting's changeSetting with no arguments and, if asked for at construction, then reopens the
 * given settings menu. The label and image data are read from config once, when the button is
 * built.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons;

import de.lorvilia.partyandfriends.velocity.api.Setting;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus.FGSettingsMenu;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Settings;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

public class SettingsButton extends PAFFloodgateButtonHandler {
	private final Setting SETTING;
	/**
	 * One shared empty argument array is passed on every press, so changeSetting never receives
	 * command arguments from this button.
	 */
	private static final String[] EMPTY_COMMAND = new String[0];
	private final String DISPLAY_NAME, IMAGE_URL, IMAGE_TYPE;
	// menu that is opened again after a press when REOPEN_SETTINGS_MENU is set
	private final FGSettingsMenu SETTINGS_MENU;
	private final boolean REOPEN_SETTINGS_MENU;

	public SettingsButton(ConfigurationCreator config, String pConfigPath, Class<? extends Setting> pSettingClass, boolean pReopenSettingsMenu, FGSettingsMenu pSettingsMenu) {
		SETTINGS_MENU = pSettingsMenu;
		REOPEN_SETTINGS_MENU = pReopenSettingsMenu;
		SETTING = Settings.getInstance().getSettingInstance(pSettingClass);
		DISPLAY_NAME = config.getString(pConfigPath + ".DisplayName");
		// The URL is stored as null when .Image.Use is false.
		IMAGE_URL = config.getBoolean(pConfigPath + ".Image.Use") ? config.getString(pConfigPath + ".Image.URL") : null;
		IMAGE_TYPE = config.getString(pConfigPath + ".Image.Type");
	}

	@Override
	public void handleButtonPress(OnlinePAFPlayer pPlayer) {
		SETTING.changeSetting(pPlayer, EMPTY_COMMAND);
		// Reopening runs only after changeSetting has returned.
		if (REOPEN_SETTINGS_MENU) {
			SETTINGS_MENU.openMenu(pPlayer);
		}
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
