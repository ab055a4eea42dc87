// Stand-in of the PAF GUI plugin API: fired when a player head is built from the data the core sent (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.api.events.creation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.bukkit.inventory.ItemStack;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class HeadCreationEvent extends Event {
	private static final HandlerList HANDLERS = new HandlerList();
	private final ItemStack HEAD;
	private final JsonObject DATA;

	public HeadCreationEvent(ItemStack pHead, JsonObject pData) {
		HEAD = pHead;
		DATA = pData;
	}

	public ItemStack getHead() {
		return HEAD;
	}

	public JsonElement get(String pKey) {
		return DATA.get(pKey);
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
