/*
 * Button that opens one fixed menu when pressed; its label and image settings come from one
 * configuration section, are read once at construction and are returned unchanged for every
 * player.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

public class MenuOpeningButton extends PAFFloodgateButtonHandler {
    private final PAFFloodgateMenuHandler MENU;
    private final String BUTTON_DISPLAY_NAME, BUTTON_IMAGE_URL, BUTTON_IMAGE_TYPE;

    public MenuOpeningButton(ConfigurationCreator pConfig, String pConfigPath, PAFFloodgateMenuHandler pMenu) {
        // Takes the label from <path>.DisplayName; the other constructor lets a caller pass the
        // label directly while still reading the image settings from the same path.
        this(pConfig, pConfigPath, pMenu, pConfig.getString(pConfigPath + ".DisplayName"));
    }

    public MenuOpeningButton(ConfigurationCreator pConfig, String pConfigPath, PAFFloodgateMenuHandler pMenu, String pDisplayName) {
        this.MENU = pMenu;
        this.BUTTON_DISPLAY_NAME = pDisplayName;
        String tempButtonImageURL = null;
        // The URL stays null unless <path>.Image.Use is true, but Image.Type is read either way,
        // so getImageURL returns null for a button whose image is turned off.
        if (pConfig.getBoolean(pConfigPath + ".Image.Use")) {
            tempButtonImageURL = pConfig.getString(pConfigPath + ".Image.URL");
        }
        this.BUTTON_IMAGE_TYPE = pConfig.getString(pConfigPath + ".Image.Type");
        this.BUTTON_IMAGE_URL = tempButtonImageURL;
    }

    @Override
    public void handleButtonPress(OnlinePAFPlayer pPlayer) {
        MENU.openMenu(pPlayer);
    }

    @Override
    public String getButtonDisplayName(OnlinePAFPlayer pPlayer) {
        return BUTTON_DISPLAY_NAME;
    }

    @Override
    public String getImageURL(OnlinePAFPlayer pPlayer) {
        return BUTTON_IMAGE_URL;
    }

    @Override
    public String getImageType(OnlinePAFPlayer pPlayer) {
        return BUTTON_IMAGE_TYPE;
    }
}
