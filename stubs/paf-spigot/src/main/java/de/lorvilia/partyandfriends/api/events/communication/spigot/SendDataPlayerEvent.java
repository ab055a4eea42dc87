// Stand-in of the PAF core (Spigot edition): fired per player whose data is sent to the GUI (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.events.communication.spigot;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SendDataPlayerEvent extends Event {
	private static final HandlerList HANDLERS = new HandlerList();
	private final JsonObject DATA;
	private final PAFPlayer PLAYER;
	private final OnlinePAFPlayer CALLER;

	public SendDataPlayerEvent(boolean pAsync, JsonObject pData, PAFPlayer pPlayer, OnlinePAFPlayer pCaller) {
		super(pAsync);
		DATA = pData;
		PLAYER = pPlayer;
		CALLER = pCaller;
	}

	public JsonObject getJsonObject() {
		return DATA;
	}

	public PAFPlayer getPAFPlayer() {
		return PLAYER;
	}

	public OnlinePAFPlayer getCaller() {
		return CALLER;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
