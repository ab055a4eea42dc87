/*
 * Fired by MySQLClan.setClanTag after the update, so getClan().getClanTag() returns the new tag.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.events;

import de.lorvilia.partyandfriends.velocity.clan.api.Clan;

public class ClanTagChangedEvent {
	private final Clan CLAN;

	public ClanTagChangedEvent(Clan pClan) {
		this.CLAN = pClan;
	}

	public Clan getClan() {
		return CLAN;
	}
}
