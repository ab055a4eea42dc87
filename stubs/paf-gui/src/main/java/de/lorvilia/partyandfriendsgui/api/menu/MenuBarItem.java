// Stand-in of the PAF GUI plugin API: an item of the menu bar (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.api.menu;

import org.bukkit.inventory.ItemStack;

public class MenuBarItem {
	public final int PLACE;
	public final ItemStack ITEM;

	public MenuBarItem(int pPlace, ItemStack pItem) {
		PLACE = pPlace;
		ITEM = pItem;
	}
}
