/*
 * Clan backed by the clans, clan_players, clan_invitations and clan_settings tables, whose names
 * carry a {p} placeholder passed to ClansConnection. An object keeps only the clan ID: each getter
 * runs a query and each setter an update, so objects with the same ID read the same rows and
 * nothing needs saving. Joining and leaving fire PlayerJointClanEvent and PlayerLeftClanEvent.
 * removeFromClan hands leadership to a remaining member or deletes a clan left empty.
 */
package de.lorvilia.partyandfriends.velocity.clan.clans.clan;

import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.events.ClanTagChangedEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.events.PlayerJointClanEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.events.PlayerLeftClanEvent;
import de.lorvilia.partyandfriends.velocity.clan.manager.ClansConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

/**
 * A clan whose data lives in the clans' tables; every call reads or writes them.
 */
public class MySQLClan implements Clan {
	private final int CLAN_ID;

	public MySQLClan(int pClanID) {
		CLAN_ID = pClanID;
	}

	private static ClansConnection connection() {
		return ClansMain.getInstance().getConnection();
	}

	private String get(String pColumn) {
		// pColumn is pasted into the SQL text, so only the fixed column names used in this class
		// are passed in. No row, as after deleteClan, gives null.
		List<String> values = connection().query("SELECT " + pColumn + " FROM {p}clans WHERE clan_id = ?", CLAN_ID);
		return values.isEmpty() ? null : values.get(0);
	}

	@Override
	public int getClanID() {
		return CLAN_ID;
	}

	@Override
	public String getClanName() {
		return get("clan_name");
	}

	@Override
	public void setClanName(String pName) {
		connection().update("UPDATE {p}clans SET clan_name = ? WHERE clan_id = ?", pName, CLAN_ID);
	}

	@Override
	public String getClanTag() {
		return get("clan_tag");
	}

	@Override
	public void setClanTag(String pTag) {
		connection().update("UPDATE {p}clans SET clan_tag = ? WHERE clan_id = ?", pTag, CLAN_ID);
		// Fired after the update so listeners see the new tag; setClanName fires no event.
		BukkitBungeeAdapter.getInstance().callEvent(new ClanTagChangedEvent(this));
	}

	@Override
	public Character getClanColor() {
		String color = get("clan_color");
		// Only the first character of the stored value is returned; a null column gives null.
		return color == null ? null : color.charAt(0);
	}

	@Override
	public void setClanColor(Character pColor) {
		// A null colour clears the column.
		connection().update("UPDATE {p}clans SET clan_color = ? WHERE clan_id = ?", pColor == null ? null : pColor.toString(), CLAN_ID);
	}

	@Override
	public int getSettingsValue(int pSettingsID) {
		List<Integer> values = connection().queryIDs("SELECT settings_value FROM {p}clan_settings WHERE clan_id = ? AND settings_id = ?", CLAN_ID, pSettingsID);
		// A setting with no row reads as 0.
		return values.isEmpty() ? 0 : values.get(0);
	}

	@Override
	public void setSettingsValue(int pSettingsID, int pValue) {
		// REPLACE INTO, a MySQL statement, removes a row with the same unique key before
		// inserting, so a repeated set does not fail on that key.
		connection().update("REPLACE INTO {p}clan_settings (clan_id, settings_id, settings_value) VALUES (?, ?, ?)", CLAN_ID, pSettingsID, pValue);
	}

	private List<PAFPlayer> getPlayers(boolean pLeaders) {
		List<PAFPlayer> players = new ArrayList<>();
		// is_leader splits the rows: true gives leaders and false gives members, so the two lists
		// never overlap and together hold getSize players.
		for (String uuid : connection().query("SELECT player_uuid FROM {p}clan_players WHERE clan_id = ? AND is_leader = ?", CLAN_ID, pLeaders))
			players.add(PAFPlayerManager.getInstance().getPlayer(UUID.fromString(uuid)));
		return players;
	}

	@Override
	public List<PAFPlayer> getLeaders() {
		return getPlayers(true);
	}

	@Override
	public List<PAFPlayer> getMembers() {
		return getPlayers(false);
	}

	@Override
	public int getSize() {
		// Counts leaders and members alike.
		return connection().query("SELECT player_uuid FROM {p}clan_players WHERE clan_id = ?", CLAN_ID).size();
	}

	@Override
	public boolean isLeader(PAFPlayer pPlayer) {
		// The bare is_leader in the WHERE clause matches only leader rows.
		return !connection().query("SELECT player_uuid FROM {p}clan_players WHERE clan_id = ? AND player_uuid = ? AND is_leader", CLAN_ID, ClansManager.id(pPlayer)).isEmpty();
	}

	@Override
	public boolean contains(PAFPlayer pPlayer) {
		return !connection().query("SELECT player_uuid FROM {p}clan_players WHERE clan_id = ? AND player_uuid = ?", CLAN_ID, ClansManager.id(pPlayer)).isEmpty();
	}

	@Override
	public void addLeader(PAFPlayer pPlayer) {
		// Only updates an existing row, so a player outside this clan stays unaffected.
		connection().update("UPDATE {p}clan_players SET is_leader = TRUE WHERE clan_id = ? AND player_uuid = ?", CLAN_ID, ClansManager.id(pPlayer));
	}

	/**
	 * When the last leader goes, the first member becomes leader; a clan nobody is left in is deleted.
	 */
	@Override
	public void removeFromClan(PAFPlayer pPlayer) {
		// The event fires after the delete and before the leader check. With leader A and members
		// B and C, removing A makes B leader if the members query returns B first.
		connection().update("DELETE FROM {p}clan_players WHERE clan_id = ? AND player_uuid = ?", CLAN_ID, ClansManager.id(pPlayer));
		BukkitBungeeAdapter.getInstance().callEvent(new PlayerLeftClanEvent(this, pPlayer));
		if (!getLeaders().isEmpty())
			return;
		List<PAFPlayer> members = getMembers();
		// A clan with no players left is deleted rather than kept without rows.
		if (members.isEmpty())
			deleteClan();
		else
			addLeader(members.get(0));
	}

	@Override
	public boolean isInvited(PAFPlayer pPlayer) {
		return !connection().query("SELECT player_uuid FROM {p}clan_invitations WHERE clan_id = ? AND player_uuid = ?", CLAN_ID, ClansManager.id(pPlayer)).isEmpty();
	}

	@Override
	public void invite(PAFPlayer pPlayer) {
		// INSERT IGNORE, a MySQL statement, skips a row that would break a unique key instead of
		// failing.
		connection().update("INSERT IGNORE INTO {p}clan_invitations (player_uuid, clan_id) VALUES (?, ?)", ClansManager.id(pPlayer), CLAN_ID);
	}

	@Override
	public void removeRequest(PAFPlayer pPlayer) {
		connection().update("DELETE FROM {p}clan_invitations WHERE clan_id = ? AND player_uuid = ?", CLAN_ID, ClansManager.id(pPlayer));
	}

	@Override
	public void acceptRequest(OnlinePAFPlayer pPlayer) {
		// The invitation row goes first, and the player row is inserted before the event so
		// listeners already find the player in the clan. Invitations from other clans remain.
		removeRequest(pPlayer);
		connection().update("INSERT INTO {p}clan_players (player_uuid, clan_id, is_leader) VALUES (?, ?, FALSE)", ClansManager.id(pPlayer), CLAN_ID);
		BukkitBungeeAdapter.getInstance().callEvent(new PlayerJointClanEvent(this, pPlayer));
	}

	@Override
	public void sendMessage(Component pMessage) {
		for (String uuid : connection().query("SELECT player_uuid FROM {p}clan_players WHERE clan_id = ?", CLAN_ID)) {
			PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(UUID.fromString(uuid));
			// Offline players fail the instanceof check and are skipped. Each call costs one query
			// plus a player lookup per row.
			if (player instanceof OnlinePAFPlayer)
				((OnlinePAFPlayer) player).sendMessage(pMessage);
		}
	}

	@Override
	public void deleteClan() {
		// Dependent tables are cleared before the clans row. No PlayerLeftClanEvent fires for the
		// removed players.
		for (String table : new String[] { "clan_players", "clan_invitations", "clan_settings", "clans" })
			connection().update("DELETE FROM {p}" + table + " WHERE clan_id = ?", CLAN_ID);
	}
}
