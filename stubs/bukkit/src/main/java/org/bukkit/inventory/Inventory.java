// Stand-in of the Bukkit/Spigot server API: an inventory (written from the callers in this repo).
package org.bukkit.inventory;

public interface Inventory {
	int getSize();

	ItemStack getItem(int pSlot);

	void setItem(int pSlot, ItemStack pItem);

	void addItem(ItemStack... pItems);

	ItemStack[] getContents();

	String getTitle();

	InventoryHolder getHolder();
}
