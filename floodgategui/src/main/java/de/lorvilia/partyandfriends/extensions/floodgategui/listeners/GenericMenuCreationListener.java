/*
 * Builds the four built-in Floodgate form menus from one configuration and keeps them in a
 * name-to-menu map that subclasses use to open a menu for a player. The constructor first creates
 * every menu, then links the friend, party and settings menus to each other with optional switch
 * buttons, and last registers all four under fixed keys. openFloodgateMenu looks up a name and
 * opens that menu only for players that Floodgate knows. addFloodGateMenu adds or replaces entries
 * in the same map.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.listeners;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGFriendMenu;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGHideMenu;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGPartyMenu;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGSettingsMenu;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.HashMap;
import java.util.Map;

import org.geysermc.floodgate.api.FloodgateApi;

/**
 * Allows the creation of menus for Floodgate users
 * Listens for disabling or enabling of sub menus.
 */
public abstract class GenericMenuCreationListener {
	/**
	 * Keys are the names callers pass to openFloodgateMenu; the constructor fills four of them,
	 * and addFloodGateMenu may add more later.
	 */
	private final Map<String, PAFFloodgateMenuHandler> floodgateMenus = new HashMap<>();

	protected GenericMenuCreationListener(ConfigurationCreator config) {
		FGFriendMenu friendMenu = new FGFriendMenu(config);
		FGPartyMenu partyMenu = new FGPartyMenu(config);
		FGSettingsMenu settingsMenu = new FGSettingsMenu(config);
		FGHideMenu hideMenu = new FGHideMenu(config);

		// All four menus exist before any linking because the switch buttons point both ways, for
		// example friend to party and party to friend. Each link is added only when its
		// "<path>.Use" flag is true.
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

		floodgateMenus.put("FRIEND_MENU", friendMenu);
		floodgateMenus.put("PARTY_MENU", partyMenu);
		floodgateMenus.put("SETTINGS_MENU", settingsMenu);
		floodgateMenus.put("HIDE_MENU", hideMenu);
	}

	/**
	 * Returns false when no menu has that name or Floodgate has no player for the UUID, so the
	 * caller can handle other players another way. For example, "PARTY_MENU" for a Floodgate
	 * player opens the party menu and yields true.
	 */
	protected boolean openFloodgateMenu(OnlinePAFPlayer pPlayer, String pMenuName) {
		PAFFloodgateMenuHandler menu = floodgateMenus.get(pMenuName);
		if (menu != null && FloodgateApi.getInstance().getPlayer(pPlayer.getUniqueId()) != null) {
			menu.openMenu(pPlayer);
			return true;
		}
		return false;
	}

	/**
	 * Registers a new menu.
	 *
	 * @param pMenuIdentifier The identifier used to trigger the menu.
	 * @param pMenu           The menu to open when the identifier is triggered.
	 */
	public void addFloodGateMenu(String pMenuIdentifier, PAFFloodgateMenuHandler pMenu) {
		// An identifier already present, including a built-in one such as "FRIEND_MENU", is
		// overwritten by the new menu.
		floodgateMenus.put(pMenuIdentifier, pMenu);
	}
}
