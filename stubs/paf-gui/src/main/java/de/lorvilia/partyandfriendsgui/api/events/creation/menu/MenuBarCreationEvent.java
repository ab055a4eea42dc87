// Stand-in of the PAF GUI plugin API: fired when the menu bar of a menu is built (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.api.events.creation.menu;

import de.lorvilia.partyandfriendsgui.api.menu.MainMenu;
import de.lorvilia.partyandfriendsgui.api.menu.MenuBarItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MenuBarCreationEvent extends Event {
	private static final HandlerList HANDLERS = new HandlerList();
	private final Player PLAYER;
	private final MainMenu MENU;
	private final List<MenuBarItem> ITEMS = new ArrayList<>();

	public MenuBarCreationEvent(Player pPlayer, MainMenu pMenu) {
		PLAYER = pPlayer;
		MENU = pMenu;
	}

	public Player getPlayer() {
		return PLAYER;
	}

	public MainMenu getMenu() {
		return MENU;
	}

	public void addMenuBarItem(MenuBarItem pItem) {
		ITEMS.add(pItem);
	}

	public List<MenuBarItem> getMenuBarItems() {
		return ITEMS;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
