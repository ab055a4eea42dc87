// Stand-in of the PAF GUI plugin API: the GUI's items (minimal, written from the callers in this repo; the GUI issue fills it in).
package de.lorvilia.partyandfriendsgui.manager;

import org.bukkit.Material;

public class ItemManager {
	private static final ItemManager INSTANCE = new ItemManager();
	public final Material PLAYER_HEAD_MATERIAL = Material.PLAYER_HEAD;

	public static ItemManager getInstance() {
		return INSTANCE;
	}
}
