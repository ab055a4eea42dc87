/*
 * Reacts to each PAFAccountDeleteEvent by looking up the account's ClanPlayer and calling its
 * deleteAccount. @Subscribe marks the method for Velocity's event system.
 */
package de.lorvilia.partyandfriends.velocity.clan.listener;

import com.velocitypowered.api.event.Subscribe;

import de.lorvilia.partyandfriends.velocity.api.events.PAFAccountDeleteEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;

public class OnAccountDeleteEvent {
	@Subscribe
	public void onAccountDeleteEvent(final PAFAccountDeleteEvent pEvent) {
		ClansManager.getInstance().getClanPlayer(pEvent.getAccountToDelete()).deleteAccount();
	}
}
