/*
 * Wraps a PAFPlayer and answers clan questions about it straight from the database, with no
 * caching. ClansManager.getClanPlayer builds a new wrapper on each call.
 */
package de.lorvilia.partyandfriends.velocity.clan.api;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.clans.clan.MySQLClan;

import java.util.ArrayList;
import java.util.List;

/**
 * The clan side of a player: the clans that invited them, and the removal of their clan data.
 */
public class ClanPlayer {
	private final PAFPlayer PLAYER;

	public ClanPlayer(PAFPlayer pPlayer) {
		PLAYER = pPlayer;
	}

	public List<Clan> getInvitations() {
		List<Clan> clans = new ArrayList<>();
		for (int id : ClansMain.getInstance().getConnection().queryIDs("SELECT clan_id FROM {p}clan_invitations WHERE player_uuid = ?", ClansManager.id(PLAYER)))
			clans.add(new MySQLClan(id));
		return clans;
	}

	public boolean hasInvitations() {
		// Builds the full list of inviting clans only to test whether it is empty.
		return !getInvitations().isEmpty();
	}

	public void deleteAccount() {
		// removeFromClan runs first so the leader handover or clan deletion happens. Invitations
		// from every clan are then dropped.
		Clan clan = ClansManager.getInstance().getClan(PLAYER);
		if (clan != null)
			clan.removeFromClan(PLAYER);
		ClansMain.getInstance().getConnection().update("DELETE FROM {p}clan_invitations WHERE player_uuid = ?", ClansManager.id(PLAYER));
	}
}
