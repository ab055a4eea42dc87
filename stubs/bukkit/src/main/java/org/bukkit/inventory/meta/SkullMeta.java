// Stand-in of the Bukkit/Spigot server API: skull item meta (written from the callers in this repo).
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	String getOwner();

	boolean setOwner(String pOwner);
}
