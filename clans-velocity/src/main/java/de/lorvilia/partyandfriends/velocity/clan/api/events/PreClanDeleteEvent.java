package de.lorvilia.partyandfriends.velocity.clan.api.events;

import de.lorvilia.partyandfriends.velocity.clan.api.Clan;

/**
 * Cancellable event for a clan that is about to be deleted.
 */
public class PreClanDeleteEvent {
	private final Clan CLAN;
	private boolean isCancelled = false;

	public PreClanDeleteEvent(Clan pClan) {
		this.CLAN = pClan;
	}

	public Clan getClan() {
		return CLAN;
	}

	public boolean isCancelled() {
		return isCancelled;
	}

	public void setCancelled(boolean pCancelled) {
		this.isCancelled = pCancelled;
	}
}
