/*
 * Holds a proposed clan tag change: the player, the clan and the new tag. The cancelled flag
 * starts false and changes only through setCancelled.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.events;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;

public class ClanTagSetEvent {
	private final Clan CLAN;
	private final String NEW_CLAN_TAG;
	private final OnlinePAFPlayer PLAYER;
	/**
	 * Stays false unless setCancelled is called, so a caller that reads isCancelled afterwards can
	 * skip the change.
	 */
	private boolean cancelled = false;

	public ClanTagSetEvent(OnlinePAFPlayer pPlayer, Clan pClan, String pNewClanTag) {
		CLAN = pClan;
		PLAYER = pPlayer;
		NEW_CLAN_TAG = pNewClanTag;
	}

	public String getNewClanTag() {
		return NEW_CLAN_TAG;
	}

	public Clan getClan() {
		return CLAN;
	}

	public OnlinePAFPlayer getPlayer() {
		return PLAYER;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean pCancelled) {
		this.cancelled = pCancelled;
	}
}
