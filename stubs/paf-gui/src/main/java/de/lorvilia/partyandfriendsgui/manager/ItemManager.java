// Stand-in of the PAF GUI plugin API: the GUI's items.
package de.lorvilia.partyandfriendsgui.manager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {
	private static final ItemManager INSTANCE = new ItemManager();
	public final Material PLAYER_HEAD_MATERIAL = Material.PLAYER_HEAD;
	public final ItemStack NEXT_PAGE_ITEM = createItem("Next page"), PREVIOUS_PAGE_ITEM = createItem("Previous page");

	private static ItemStack createItem(String pName) {
		ItemStack item = new ItemStack(Material.ARROW);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(pName);
		item.setItemMeta(meta);
		return item;
	}

	public static ItemManager getInstance() {
		return INSTANCE;
	}
}
