// Stand-in of the PAF core (Spigot edition): fired before an account is deleted (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.events;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PAFAccountDeleteEvent extends Event {
	private static final HandlerList HANDLERS = new HandlerList();
	private final PAFPlayer ACCOUNT;

	public PAFAccountDeleteEvent(PAFPlayer pAccount) {
		ACCOUNT = pAccount;
	}

	public PAFPlayer getAccountToDelete() {
		return ACCOUNT;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
