/*
 * Looks up, creates and ranks clans through the shared ClanConnection, wrapping each id it gets
 * back in a MySQLClan. A connection result of 0 means no match and is turned into null. The single
 * instance is registered by its constructor, so getInstance returns null until one has been made.
 */
package de.lorvilia.partyandfriends.clan.api;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.events.ClanTagChangedEvent;
import de.lorvilia.partyandfriends.clan.api.events.PlayerJointClanEvent;
import de.lorvilia.partyandfriends.clan.clans.clan.MySQLClan;

import java.util.ArrayList;
import java.util.List;

public class ClansManager {
	/**
	 * Set by the constructor; a second construction replaces the first.
	 */
	private static ClansManager instance;

	public ClansManager() {
		instance = this;
	}

	public static ClansManager getInstance() {
		return instance;
	}

	/**
	 * Null when the player is in no clan.
	 */
	public Clan getClan(PAFPlayer pPlayer) {
		int clanID = ClansMain.getInstance().getConnection().getClanIDOfPlayer(pPlayer);
		return clanID == 0 ? null : new MySQLClan(clanID);
	}

	/**
	 * Null when no clan has this name.
	 */
	public Clan getClan(String pClanName) {
		int clanID = ClansMain.getInstance().getConnection().getClanID(pClanName);
		return clanID == 0 ? null : new MySQLClan(clanID);
	}

	public ClanPlayer getClanPlayer(PAFPlayer pPlayer) {
		return new ClanPlayer(pPlayer);
	}

	/**
	 * Creates the clan with pLeader as its leader.
	 */
	public Clan createClan(OnlinePAFPlayer pLeader, String pName, String pTag) {
		// The generated clan_id of the new row; the leader is stored with the leader flag set
		// before either event fires, so listeners that query the clan already find its leader.
		int clanID = ClansMain.getInstance().getConnection().createClan(pName, pTag);
		ClansMain.getInstance().getConnection().addPlayer(clanID, pLeader, true);
		Clan clan = new MySQLClan(clanID);
		BukkitBungeeAdapter.getInstance().callEvent(new PlayerJointClanEvent(clan, pLeader));
		BukkitBungeeAdapter.getInstance().callEvent(new ClanTagChangedEvent(clan));
		return clan;
	}

	/**
	 * The clans with the most players, most first.
	 */
	public List<Clan> getTopClans(int pNumber) {
		List<Clan> clans = new ArrayList<>();
		// The order comes from the query: most players first, ties to the lower id.
		for (int clanID : ClansMain.getInstance().getConnection().getTopClans(pNumber))
			clans.add(new MySQLClan(clanID));
		return clans;
	}
}
