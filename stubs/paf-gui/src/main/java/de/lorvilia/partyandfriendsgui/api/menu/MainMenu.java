// Stand-in of the PAF GUI plugin API: a menu; createMenuBar fires MenuBarCreationEvent and puts its items into the last row (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.api.menu;

import de.lorvilia.partyandfriendsgui.api.events.creation.menu.MenuBarCreationEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface MainMenu {
	void openMenu(Player pPlayer);

	default void createMenuBar(Player pPlayer, Inventory pInventory) {
		MenuBarCreationEvent event = new MenuBarCreationEvent(pPlayer, this);
		Bukkit.getPluginManager().callEvent(event);
		for (MenuBarItem item : event.getMenuBarItems())
			pInventory.setItem(pInventory.getSize() - 9 + item.PLACE, item.ITEM);
	}
}
