// Stand-in of the Bukkit/Spigot server API: player chat event (written from the callers in this repo).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList HANDLERS = new HandlerList();
	private String message;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player pPlayer, String pMessage) {
		// The event is always synchronous here, unlike Bukkit, whose constructor takes an async
		// flag and a recipient set.
		super(pPlayer);
		message = pMessage;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String pMessage) {
		message = pMessage;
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
