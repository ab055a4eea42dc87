// Stand-in of the PAF core (Spigot edition): a message a player sends (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.events.message;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SimpleMessageEvent extends Event implements Cancellable {
	private static final HandlerList HANDLERS = new HandlerList();
	private final OnlinePAFPlayer SENDER;
	private String message;
	private boolean cancelled;

	public SimpleMessageEvent(OnlinePAFPlayer pSender, String pMessage) {
		SENDER = pSender;
		message = pMessage;
	}

	public OnlinePAFPlayer getSender() {
		return SENDER;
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
	public void setCancelled(boolean pCancelled) {
		cancelled = pCancelled;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
