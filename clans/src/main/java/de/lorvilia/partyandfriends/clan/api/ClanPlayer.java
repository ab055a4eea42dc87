package de.lorvilia.partyandfriends.clan.api;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.clans.clan.MySQLClan;

import java.util.ArrayList;
import java.util.List;

/**
 * The clan side of an account (online, offline or being deleted).
 */
public class ClanPlayer {
	private final PAFPlayer PLAYER;

	public ClanPlayer(PAFPlayer pPlayer) {
		PLAYER = pPlayer;
	}

	public List<Clan> getInvitations() {
		List<Clan> clans = new ArrayList<>();
		for (int clanID : ClansMain.getInstance().getConnection().getRequests(PLAYER))
			clans.add(new MySQLClan(clanID));
		return clans;
	}

	public boolean hasInvitations() {
		return !getInvitations().isEmpty();
	}

	/**
	 * Leaves the clan (as removeFromClan does) and drops every invitation.
	 */
	public void deleteAccount() {
		Clan clan = ClansManager.getInstance().getClan(PLAYER);
		if (clan != null)
			clan.removeFromClan(PLAYER);
		ClansMain.getInstance().getConnection().removeRequests(PLAYER);
	}
}
