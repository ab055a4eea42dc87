// Stand-in of the PAF GUI plugin API: fired when a menu inventory is built (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.api.events.creation.menu;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class FriendDetailViewCreationEvent extends Event {
	private static final HandlerList HANDLERS = new HandlerList();
	private final Player PLAYER;
	private final Inventory INVENTORY;

	public FriendDetailViewCreationEvent(Player pPlayer, Inventory pInventory) {
		PLAYER = pPlayer;
		INVENTORY = pInventory;
	}

	public Player getPlayer() {
		return PLAYER;
	}

	public Inventory getInventory() {
		return INVENTORY;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
