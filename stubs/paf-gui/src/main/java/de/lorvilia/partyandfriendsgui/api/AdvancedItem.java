// Stand-in of the PAF GUI plugin API: item comparison (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.api;

import java.util.Objects;

import org.bukkit.inventory.ItemStack;

public class AdvancedItem {
	/**
	 * Same type and display name; with pIgnoreLore false also the same lore.
	 */
	public static boolean itemsAreEqual(ItemStack pItem, ItemStack pOther, boolean pIgnoreLore) {
		if (pItem == null || pOther == null)
			return pItem == pOther;
		return pItem.getType() == pOther.getType()
				&& Objects.equals(pItem.getItemMeta().getDisplayName(), pOther.getItemMeta().getDisplayName())
				&& (pIgnoreLore || Objects.equals(pItem.getItemMeta().getLore(), pOther.getItemMeta().getLore()));
	}
}
