// Stand-in of the PAF GUI plugin API: glow effect (minimal, written from the callers in this repo; the GUI issue fills it in).
package de.lorvilia.partyandfriendsgui.nmsdepending;

import org.bukkit.inventory.ItemStack;

public interface GlowEffect {
	ItemStack addGlow(ItemStack pItem);
}
