// Stand-in of the Bukkit/Spigot server API: an inventory holder (written from the callers in this repo).
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
