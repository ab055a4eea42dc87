/*
 * Singleton access point over the clan tables. The constructor registers the new object as the
 * instance, which ClansMain.enable does once. Each lookup queries clan IDs and wraps them in
 * MySQLClan objects. Players are stored under the string form of their UUID, which id builds.
 */
package de.lorvilia.partyandfriends.velocity.clan.api;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.clans.clan.MySQLClan;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds clans by player or name and creates them.
 */
public class ClansManager {
	private static ClansManager instance;

	public ClansManager() {
		instance = this;
	}

	public static ClansManager getInstance() {
		return instance;
	}

	public static String id(PAFPlayer pPlayer) {
		return String.valueOf(pPlayer.getUniqueId());
	}

	private Clan first(List<Integer> pIDs) {
		// Only the first ID counts. No rows gives null, which callers read as "no clan" or
		// "unknown name".
		return pIDs.isEmpty() ? null : new MySQLClan(pIDs.get(0));
	}

	public Clan getClan(PAFPlayer pPlayer) {
		return first(ClansMain.getInstance().getConnection().queryIDs("SELECT clan_id FROM {p}clan_players WHERE player_uuid = ?", id(pPlayer)));
	}

	public Clan getClan(String pName) {
		return first(ClansMain.getInstance().getConnection().queryIDs("SELECT clan_id FROM {p}clans WHERE clan_name = ?", pName));
	}

	public ClanPlayer getClanPlayer(PAFPlayer pPlayer) {
		return new ClanPlayer(pPlayer);
	}

	public Clan createClan(OnlinePAFPlayer pPlayer, String pName, String pTag) {
		// The return value of update is used as the new clan's ID by the following statements. The
		// creator's pending invitations are then dropped, and the creator is inserted as leader.
		int id = ClansMain.getInstance().getConnection().update("INSERT INTO {p}clans (clan_name, clan_tag) VALUES (?, ?)", pName, pTag);
		ClansMain.getInstance().getConnection().update("DELETE FROM {p}clan_invitations WHERE player_uuid = ?", id(pPlayer));
		ClansMain.getInstance().getConnection().update("INSERT INTO {p}clan_players (player_uuid, clan_id, is_leader) VALUES (?, ?, TRUE)", id(pPlayer), id);
		return new MySQLClan(id);
	}

	public List<Clan> getTopClans(int pNumber) {
		List<Clan> clans = new ArrayList<>();
		// Ranks clans by row count in clan_players, highest first, with the lower clan ID breaking
		// ties; counts 5, 5 and 3 for IDs 7, 4 and 9 give 4, 7, 9. Clans without player rows never
		// appear.
		for (int id : ClansMain.getInstance().getConnection().queryIDs("SELECT clan_id FROM {p}clan_players GROUP BY clan_id ORDER BY COUNT(*) DESC, clan_id LIMIT ?", pNumber))
			clans.add(new MySQLClan(id));
		return clans;
	}
}
