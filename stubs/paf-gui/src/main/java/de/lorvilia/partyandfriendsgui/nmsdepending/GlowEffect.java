// Stand-in of the PAF GUI plugin API: glow effect (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.nmsdepending;

import org.bukkit.inventory.ItemStack;

public interface GlowEffect {
	ItemStack addGlow(ItemStack pItem);
}
