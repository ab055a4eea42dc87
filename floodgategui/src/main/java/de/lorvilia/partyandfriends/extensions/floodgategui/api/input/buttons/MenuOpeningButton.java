/*
 * A button that opens a given menu for whoever presses it, with its label and image read once from
 * configuration under a path prefix. The label comes from the path's DisplayName key unless the
 * four-argument constructor is given one. Every getter ignores the player and returns the stored
 * values.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

public class MenuOpeningButton extends PAFFloodgateButtonHandler {
	private final PAFFloodgateMenuHandler MENU;
	private final String BUTTON_DISPLAY_NAME;
	private final String BUTTON_IMAGE_URL;
	private final String BUTTON_IMAGE_TYPE;

	public MenuOpeningButton(final ConfigurationCreator pConfig, final String pConfigPath, final PAFFloodgateMenuHandler pMenu) {
		this(pConfig, pConfigPath, pMenu, pConfig.getString(pConfigPath + ".DisplayName"));
	}

	public MenuOpeningButton(final ConfigurationCreator pConfig, final String pConfigPath, final PAFFloodgateMenuHandler pMenu, final String pDisplayName) {
		MENU = pMenu;
		BUTTON_DISPLAY_NAME = pDisplayName;
		String tempButtonImageURL = null;
		// For a path such as Menu.Friends, the keys read are Menu.Friends.Image.Use, .Image.URL
		// and .Image.Type. When Use is false, getImageURL returns null, but the type is still
		// read.
		if (pConfig.getBoolean(pConfigPath + ".Image.Use")) {
			tempButtonImageURL = pConfig.getString(pConfigPath + ".Image.URL");
		}
		BUTTON_IMAGE_TYPE = pConfig.getString(pConfigPath + ".Image.Type");
		BUTTON_IMAGE_URL = tempButtonImageURL;
	}

	@Override
	public void handleButtonPress(final OnlinePAFPlayer pPlayer) {
		MENU.openMenu(pPlayer);
	}

	@Override
	public String getButtonDisplayName(final OnlinePAFPlayer pPlayer) {
		return BUTTON_DISPLAY_NAME;
	}

	@Override
	public String getImageURL(final OnlinePAFPlayer pPlayer) {
		return BUTTON_IMAGE_URL;
	}

	@Override
	public String getImageType(final OnlinePAFPlayer pPlayer) {
		return BUTTON_IMAGE_TYPE;
	}
}
