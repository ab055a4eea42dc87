/*
 * Simple form with one button per hide mode, numbered 0 to 5, each a HideModeButton given its own
 * config path. The title and content are fixed config text, and no per-player data is used.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.buttons.HideModeButton;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGHideMenu extends SimpleFormMenuHandler<Object> {
    public FGHideMenu(ConfigurationCreator pConfig) {
        super(pConfig);
        addHideMode(pConfig, "ShowAllPlayers", 0);
        addHideMode(pConfig, "ShowOnlyFriends", 1);
        addHideMode(pConfig, "ShowOnlyFriendsAndPermittedPlayers", 2);
        addHideMode(pConfig, "ShowOnlyPermittedPlayers", 3);
        addHideMode(pConfig, "HideAllPlayers", 4);
        addHideMode(pConfig, "ShowOnlyPartyMembers", 5);
        Collections.sort(MENU_PARTS);
    }

    /**
     * The path is "HideMenu." plus the option, so "ShowOnlyFriends" reads its priority from
     * "HideMenu.ShowOnlyFriends.Priority" and gets mode 1. No Use flag is checked, so all six
     * buttons are always added.
     */
    private void addHideMode(ConfigurationCreator pConfig, String pOption, int pHideMode) {
        String path = "HideMenu." + pOption;
        MENU_PARTS.add(new JustOneButtonMenuPart(pConfig.getInt(path + ".Priority"),
                new HideModeButton(pConfig, path, pHideMode)));
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, Object pAdditionalInfo, SimpleForm.Builder pForm) {
        pForm.title(config.getString("HideMenu.Title"));
        pForm.content(config.getString("HideMenu.Content"));
    }

    @Override
    protected Object createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        return null;
    }
}
