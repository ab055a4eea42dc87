// Stand-in of the PAF GUI plugin API: no glow (minimal, written from the callers in this repo; the GUI issue fills it in).
package de.lorvilia.partyandfriendsgui.nmsdepending;

import org.bukkit.inventory.ItemStack;

public class NoGlowEffect implements GlowEffect {
	@Override
	public ItemStack addGlow(ItemStack pItem) {
		return pItem;
	}
}
