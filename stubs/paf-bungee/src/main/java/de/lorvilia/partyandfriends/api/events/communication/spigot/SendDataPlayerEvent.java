// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.events.communication.spigot;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import net.md_5.bungee.api.plugin.Event;

/**
 * Fired for each player whose data the core sends to the Spigot GUI; listeners may add properties to the JSON.
 */
public class SendDataPlayerEvent extends Event {
	private final boolean IS_FRIEND;
	private final JsonObject DATA;
	private final PAFPlayer PLAYER;
	private final OnlinePAFPlayer CALLER;

	public SendDataPlayerEvent(boolean pIsFriend, JsonObject pData, PAFPlayer pPlayer, OnlinePAFPlayer pCaller) {
		IS_FRIEND = pIsFriend;
		DATA = pData;
		PLAYER = pPlayer;
		CALLER = pCaller;
	}

	public boolean isFriend() {
		return IS_FRIEND;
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
}
