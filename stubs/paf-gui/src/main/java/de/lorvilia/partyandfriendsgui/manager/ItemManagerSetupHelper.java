// Stand-in of the PAF GUI plugin API: builds items from config keys: <ItemData> a material name, <MetaData> a damage value (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.manager;

import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManagerSetupHelper {
	private final Configuration CONFIG;

	public ItemManagerSetupHelper(Configuration pConfig) {
		CONFIG = pConfig;
	}

	public Configuration getConfig() {
		return CONFIG;
	}

	public ItemStack getItemStack(String pText, String pItemDataPath, String pMetaDataPath) {
		ItemStack item = new ItemStack(Material.valueOf(CONFIG.getString(pItemDataPath, "STONE")), 1, (short) CONFIG.getInt(pMetaDataPath));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(pText);
		item.setItemMeta(meta);
		return item;
	}
}
