// Stand-in of the PAF GUI plugin API: no glow (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.nmsdepending;

import org.bukkit.inventory.ItemStack;

public class NoGlowEffect implements GlowEffect {
	@Override
	public ItemStack addGlow(ItemStack pItem) {
		return pItem;
	}
}
