// Stand-in of the PAF core (Spigot edition): fired when a menu is asked for; when cancelled, the inventory menu does not open (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.events.communication.spigot;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class CreatingMenuEvent extends Event implements Cancellable {
	private static final HandlerList HANDLERS = new HandlerList();
	public final OnlinePAFPlayer PLAYER;
	public final String MENU_IDENTIFIER;
	private boolean cancelled;

	public CreatingMenuEvent(OnlinePAFPlayer pPlayer, String pMenuIdentifier) {
		PLAYER = pPlayer;
		MENU_IDENTIFIER = pMenuIdentifier;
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
