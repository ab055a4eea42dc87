// Stand-in of the Bukkit/Spigot server API: inventory click event (written from the callers in this repo).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private static final HandlerList HANDLERS = new HandlerList();
	private final HumanEntity WHO;
	private final Inventory INVENTORY;
	private final int SLOT;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity pWho, Inventory pInventory, int pSlot) {
		WHO = pWho;
		INVENTORY = pInventory;
		SLOT = pSlot;
	}

	public HumanEntity getWhoClicked() {
		return WHO;
	}

	public Inventory getInventory() {
		return INVENTORY;
	}

	/**
	 * Always the event's one inventory here, unlike Bukkit, which returns the clicked side of the
	 * view, or null for a click outside it.
	 */
	public Inventory getClickedInventory() {
		return INVENTORY;
	}

	public int getSlot() {
		return SLOT;
	}

	public ItemStack getCurrentItem() {
		return SLOT >= 0 && SLOT < INVENTORY.getSize() ? INVENTORY.getItem(SLOT) : null;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean pCancel) {
		cancelled = pCancel;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
