// Stand-in of the PAF GUI plugin API: a click task (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask;

import org.bukkit.event.inventory.InventoryClickEvent;

public abstract class InventoryTask {
	public abstract void execute(InventoryClickEvent pEvent);

	public abstract boolean isApplicable(InventoryClickEvent pEvent);
}
