// Stand-in of the PAF GUI plugin API: glow (the stand-in items show it as a lore line "(glowing)") (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.nmsdepending;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NewGlowEffect implements GlowEffect {
	@Override
	public ItemStack addGlow(ItemStack pItem) {
		ItemMeta meta = pItem.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();
		lore.add("(glowing)");
		meta.setLore(lore);
		pItem.setItemMeta(meta);
		return pItem;
	}
}
