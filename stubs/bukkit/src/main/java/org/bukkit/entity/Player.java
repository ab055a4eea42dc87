// Stand-in of the Bukkit/Spigot server API: a player (written from the callers in this repo).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

import java.util.UUID;

public interface Player extends HumanEntity, CommandSender {
	UUID getUniqueId();

	String getDisplayName();

	void setDisplayName(String pName);

	boolean isOnline();

	Inventory getOpenInventory();
}
