// Stand-in of the Bukkit/Spigot server API: a human entity (written from the callers in this repo).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {
	String getName();

	void openInventory(Inventory pInventory);

	void closeInventory();
}
