// Stand-in of the Bukkit/Spigot server API: item meta (written from the callers in this repo).
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String pName);

	boolean hasDisplayName();

	List<String> getLore();

	void setLore(List<String> pLore);

	boolean hasLore();

	ItemMeta clone();
}
