/*
 * Builds a friend, party and settings menu from the configuration, links them with optional
 * single-button parts that switch from one menu to another, and registers all three in a map under
 * fixed string keys. openFloodgateMenu looks a menu up by key and opens it only for players known
 * to Floodgate, returning whether it did. addFloodGateMenu adds more menus to the same map or
 * replaces one under an existing key.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.listeners;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus.FGFriendMenu;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus.FGPartyMenu;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus.FGSettingsMenu;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.HashMap;
import java.util.Map;

import org.geysermc.floodgate.api.FloodgateApi;

/**
 * This class handles the creation of menus.
 */
public abstract class GenericMenuCreationListener {
    /**
     * Maps each menu key to its handler. The keys are what openFloodgateMenu is called with.
     */
    private final Map<String, PAFFloodgateMenuHandler> floodgateMenus = new HashMap<>();

    protected GenericMenuCreationListener(ConfigurationCreator config) {
        // All three menus are created before any links are added, so each one can point at the
        // others, including in both directions, such as friend to party and party to friend.
        FGFriendMenu friendMenu = new FGFriendMenu(config);
        FGPartyMenu partyMenu = new FGPartyMenu(config);
        FGSettingsMenu settingsMenu = new FGSettingsMenu(config);
        // Each switch button is added only when its ".Use" flag is true, and the part receives the
        // same config path.
        if (config.getBoolean("FriendMenu.SwitchToPartyMenu.Use"))
            friendMenu.addMenuPart(new JustOneButtonMenuPart<>(config, "FriendMenu.SwitchToPartyMenu", partyMenu));
        if (config.getBoolean("FriendMenu.SwitchToSettingsMenu.Use"))
            friendMenu.addMenuPart(new JustOneButtonMenuPart<>(config, "FriendMenu.SwitchToSettingsMenu", settingsMenu));
        if (config.getBoolean("PartyMenu.SwitchToFriendMenu.Use"))
            partyMenu.addMenuPart(new JustOneButtonMenuPart<>(config, "PartyMenu.SwitchToFriendMenu", friendMenu));
        if (config.getBoolean("PartyMenu.SwitchToSettingsMenu.Use"))
            partyMenu.addMenuPart(new JustOneButtonMenuPart<>(config, "PartyMenu.SwitchToSettingsMenu", settingsMenu));
        if (config.getBoolean("SettingsMenu.SwitchToFriendMenu.Use"))
            settingsMenu.addMenuPart(new JustOneButtonMenuPart<>(config, "SettingsMenu.SwitchToFriendMenu", friendMenu));
        if (config.getBoolean("SettingsMenu.SwitchToPartyMenu.Use"))
            settingsMenu.addMenuPart(new JustOneButtonMenuPart<>(config, "SettingsMenu.SwitchToPartyMenu", partyMenu));
        // These keys are fixed. A later addFloodGateMenu call with one of them replaces that
        // built-in menu.
        floodgateMenus.put("FRIEND_MENU", friendMenu);
        floodgateMenus.put("PARTY_MENU", partyMenu);
        floodgateMenus.put("SETTINGS_MENU", settingsMenu);
    }

    /**
     * Opens the chosen menu, if it exists and the player is a bedrock player.
     *
     * @param pPlayer   The player who should see the menu.
     * @param pMenuName The name of the menu you want to open.
     * @return True, if the menu exists and the player is a bedrock player or false if not.
     */
    protected boolean openFloodgateMenu(OnlinePAFPlayer pPlayer, String pMenuName) {
        PAFFloodgateMenuHandler menu = floodgateMenus.get(pMenuName);
        // FloodgateApi.getPlayer returns null for a player Floodgate does not handle, so Java
        // players get false here.
        if (menu == null || FloodgateApi.getInstance().getPlayer(pPlayer.getUniqueId()) == null)
            return false;
        menu.openMenu(pPlayer);
        return true;
    }

    /**
     * Because a HashMap is used, an identifier that is already present is overwritten, not
     * duplicated.
     */
    public void addFloodGateMenu(String pMenuIdentifier, PAFFloodgateMenuHandler pMenu) {
        this.floodgateMenus.put(pMenuIdentifier, pMenu);
    }
}
