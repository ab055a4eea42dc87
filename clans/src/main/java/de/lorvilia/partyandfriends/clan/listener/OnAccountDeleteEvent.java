/*
 * Removes a player's clan data when their account is deleted.
 */
package de.lorvilia.partyandfriends.clan.listener;

import de.lorvilia.partyandfriends.api.events.PAFAccountDeleteEvent;
import de.lorvilia.partyandfriends.clan.api.ClansManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class OnAccountDeleteEvent implements Listener {
	@EventHandler
	public void onAccountDeleteEvent(final PAFAccountDeleteEvent pEvent) {
		// Assumes getClanPlayer returns an object for every deleted account; no null check is
		// made.
		ClansManager.getInstance().getClanPlayer(pEvent.getAccountToDelete()).deleteAccount();
	}
}
