/*
 * Stores clans in four MariaDB tables, created on construction if missing and named with the given
 * prefix: clans, players keyed by UUID with a leader flag, invitations keyed by player and clan,
 * and settings keyed by clan and setting id. Every query goes through prepare, which opens or
 * reopens the single shared connection when it is absent or fails a validity check. Lookups report
 * none as 0 or null, and SQL errors surface as IllegalStateException, apart from the constructor,
 * which passes SQLException on.
 */
package de.lorvilia.partyandfriends.clan.clans;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The clan tables (with the core's table prefix; the same tables as the Velocity edition): clans, their players (by
 * UUID, with a leader flag), invitations and settings.
 */
public class ClanConnection {
	private final String URL, USER, PASSWORD;
	private final String CLANS, PLAYERS, REQUESTS, SETTINGS;
	private Connection connection;

	public ClanConnection(String pHost, int pPort, String pDatabase, String pUser, String pPassword, String pTablePrefix) throws SQLException {
		URL = "jdbc:mariadb://" + pHost + ":" + pPort + "/" + pDatabase;
		USER = pUser;
		PASSWORD = pPassword;
		CLANS = pTablePrefix + "clans";
		PLAYERS = pTablePrefix + "clan_players";
		REQUESTS = pTablePrefix + "clan_invitations";
		SETTINGS = pTablePrefix + "clan_settings";
		update("CREATE TABLE IF NOT EXISTS `" + CLANS + "` (`clan_id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY, `clan_name` VARCHAR(255) NOT NULL, `clan_tag` VARCHAR(255) NOT NULL, `clan_color` CHAR(1) NULL)");
		// player_uuid is the primary key, so a player is in one clan at most; adding a player who
		// already has a row fails and surfaces as IllegalStateException.
		update("CREATE TABLE IF NOT EXISTS `" + PLAYERS + "` (`player_uuid` CHAR(36) NOT NULL PRIMARY KEY, `clan_id` INT NOT NULL, `is_leader` BOOLEAN NOT NULL)");
		update("CREATE TABLE IF NOT EXISTS `" + REQUESTS + "` (`player_uuid` CHAR(36) NOT NULL, `clan_id` INT NOT NULL, PRIMARY KEY (`player_uuid`, `clan_id`))");
		update("CREATE TABLE IF NOT EXISTS `" + SETTINGS + "` (`clan_id` INT NOT NULL, `settings_id` INT NOT NULL, `settings_value` INT NOT NULL, PRIMARY KEY (`clan_id`, `settings_id`))");
	}

	private PreparedStatement prepare(String pSql, Object... pParameters) throws SQLException {
		// isValid waits up to 2 seconds; a dropped connection is replaced by a fresh one here
		// instead of failing the query.
		if (connection == null || !connection.isValid(2))
			connection = DriverManager.getConnection(URL, USER, PASSWORD);
		// Generated keys are requested for every statement so update can hand back a new
		// AUTO_INCREMENT id; parameters are bound in order to the placeholders, starting at index
		// 1.
		PreparedStatement statement = connection.prepareStatement(pSql, Statement.RETURN_GENERATED_KEYS);
		for (int i = 0; i < pParameters.length; i++)
			statement.setObject(i + 1, pParameters[i]);
		return statement;
	}

	private int update(String pSql, Object... pParameters) throws SQLException {
		try (PreparedStatement statement = prepare(pSql, pParameters)) {
			statement.executeUpdate();
			ResultSet keys = statement.getGeneratedKeys();
			// Returns the first generated key, which for createClan is the new clan_id, and 0 for
			// statements that generate none.
			return keys.next() ? keys.getInt(1) : 0;
		}
	}

	private void write(String pSql, Object... pParameters) {
		try {
			update(pSql, pParameters);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	private List<Integer> getIDs(String pSql, Object... pParameters) {
		List<Integer> ids = new ArrayList<>();
		// Ids are read as strings and parsed, so string and id lookups share one query path.
		for (String id : getStrings(pSql, pParameters))
			ids.add(Integer.valueOf(id));
		return ids;
	}

	private List<String> getStrings(String pSql, Object... pParameters) {
		List<String> values = new ArrayList<>();
		try (PreparedStatement statement = prepare(pSql, pParameters); ResultSet result = statement.executeQuery()) {
			while (result.next())
				values.add(result.getString(1));
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private String getString(String pSql, Object... pParameters) {
		List<String> values = getStrings(pSql, pParameters);
		return values.isEmpty() ? null : values.get(0);
	}

	private static String uuid(PAFPlayer pPlayer) {
		return String.valueOf(pPlayer.getUniqueId());
	}

	private int getID(String pSql, Object... pParameters) {
		List<Integer> ids = getIDs(pSql, pParameters);
		// 0 stands for no row; clan ids from AUTO_INCREMENT start above 0 by default, so it does
		// not clash with a real id.
		return ids.isEmpty() ? 0 : ids.get(0);
	}

	public int createClan(String pName, String pTag) {
		try {
			return update("INSERT INTO `" + CLANS + "` (`clan_name`, `clan_tag`) VALUES (?, ?)", pName, pTag);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 0 when no clan has that name (compared as the table's collation does, by default ignoring case).
	 */
	public int getClanID(String pName) {
		return getID("SELECT `clan_id` FROM `" + CLANS + "` WHERE `clan_name` = ?", pName);
	}

	public int getClanIDOfPlayer(PAFPlayer pPlayer) {
		return getID("SELECT `clan_id` FROM `" + PLAYERS + "` WHERE `player_uuid` = ?", uuid(pPlayer));
	}

	public String getClanName(int pClanID) {
		return getString("SELECT `clan_name` FROM `" + CLANS + "` WHERE `clan_id` = ?", pClanID);
	}

	public String getClanTag(int pClanID) {
		return getString("SELECT `clan_tag` FROM `" + CLANS + "` WHERE `clan_id` = ?", pClanID);
	}

	public String getClanColor(int pClanID) {
		return getString("SELECT `clan_color` FROM `" + CLANS + "` WHERE `clan_id` = ?", pClanID);
	}

	public void setClanName(int pClanID, String pName) {
		write("UPDATE `" + CLANS + "` SET `clan_name` = ? WHERE `clan_id` = ?", pName, pClanID);
	}

	public void setClanTag(int pClanID, String pTag) {
		write("UPDATE `" + CLANS + "` SET `clan_tag` = ? WHERE `clan_id` = ?", pTag, pClanID);
	}

	public void setClanColor(int pClanID, Character pColor) {
		// A null colour is stored as SQL NULL, which getClanColor reads back as null.
		write("UPDATE `" + CLANS + "` SET `clan_color` = ? WHERE `clan_id` = ?", pColor == null ? null : pColor.toString(), pClanID);
	}

	public List<String> getPlayers(int pClanID, boolean pLeaders) {
		// Ordered by UUID, so the first member in the list, the one removeFromClan promotes, is
		// the one with the lowest UUID string.
		return getStrings("SELECT `player_uuid` FROM `" + PLAYERS + "` WHERE `clan_id` = ? AND `is_leader` = ? ORDER BY `player_uuid`", pClanID, pLeaders);
	}

	public void addPlayer(int pClanID, PAFPlayer pPlayer, boolean pLeader) {
		write("INSERT INTO `" + PLAYERS + "` (`player_uuid`, `clan_id`, `is_leader`) VALUES (?, ?, ?)", uuid(pPlayer), pClanID, pLeader);
	}

	public void setLeader(PAFPlayer pPlayer, boolean pLeader) {
		write("UPDATE `" + PLAYERS + "` SET `is_leader` = ? WHERE `player_uuid` = ?", pLeader, uuid(pPlayer));
	}

	public void removePlayer(PAFPlayer pPlayer) {
		write("DELETE FROM `" + PLAYERS + "` WHERE `player_uuid` = ?", uuid(pPlayer));
	}

	/**
	 * 0 for a setting never set.
	 */
	public int getSettingsWorth(int pClanID, int pSettingsID) {
		// A stored 0 and a missing row both read as 0.
		return getID("SELECT `settings_value` FROM `" + SETTINGS + "` WHERE `clan_id` = ? AND `settings_id` = ?", pClanID, pSettingsID);
	}

	public void setSettingsWorth(int pClanID, int pSettingsID, int pWorth) {
		// Upsert on the (clan_id, settings_id) key; pWorth is passed twice because the statement
		// has two placeholders for it.
		write("INSERT INTO `" + SETTINGS + "` (`clan_id`, `settings_id`, `settings_value`) VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE `settings_value` = ?", pClanID, pSettingsID, pWorth, pWorth);
	}

	public boolean isInvited(int pClanID, PAFPlayer pPlayer) {
		// Reads the clan id of a matching invitation, so any match is non-zero.
		return getID("SELECT `clan_id` FROM `" + REQUESTS + "` WHERE `clan_id` = ? AND `player_uuid` = ?", pClanID, uuid(pPlayer)) != 0;
	}

	public void addRequest(int pClanID, PAFPlayer pPlayer) {
		// INSERT IGNORE turns a repeat invitation from the same clan into a no-op on the composite
		// key.
		write("INSERT IGNORE INTO `" + REQUESTS + "` (`clan_id`, `player_uuid`) VALUES (?, ?)", pClanID, uuid(pPlayer));
	}

	public void removeRequest(int pClanID, PAFPlayer pPlayer) {
		write("DELETE FROM `" + REQUESTS + "` WHERE `clan_id` = ? AND `player_uuid` = ?", pClanID, uuid(pPlayer));
	}

	public void removeRequests(PAFPlayer pPlayer) {
		write("DELETE FROM `" + REQUESTS + "` WHERE `player_uuid` = ?", uuid(pPlayer));
	}

	/**
	 * The ids of the clans that invited the player.
	 */
	public List<Integer> getRequests(PAFPlayer pPlayer) {
		return getIDs("SELECT `clan_id` FROM `" + REQUESTS + "` WHERE `player_uuid` = ? ORDER BY `clan_id`", uuid(pPlayer));
	}

	public void deleteClan(int pClanID) {
		// The rows that refer to the clan go first and the clan row last; each delete runs as its
		// own statement.
		write("DELETE FROM `" + PLAYERS + "` WHERE `clan_id` = ?", pClanID);
		write("DELETE FROM `" + REQUESTS + "` WHERE `clan_id` = ?", pClanID);
		write("DELETE FROM `" + SETTINGS + "` WHERE `clan_id` = ?", pClanID);
		write("DELETE FROM `" + CLANS + "` WHERE `clan_id` = ?", pClanID);
	}

	/**
	 * The ids of the clans with the most players, most first.
	 */
	public List<Integer> getTopClans(int pNumber) {
		// Clans are counted by player rows and ties go to the lower id; with clan 3 at five
		// players and clans 1 and 7 at two each, a limit of 2 gives [3, 1]. Clans with no player
		// rows never appear.
		return getIDs("SELECT `clan_id` FROM `" + PLAYERS + "` GROUP BY `clan_id` ORDER BY COUNT(*) DESC, `clan_id` LIMIT ?", pNumber);
	}

	public List<Integer> getIDClansNameLongerThan(int pLength) {
		// CHAR_LENGTH counts characters, not bytes, so the comparison fits a per-letter limit.
		return getIDs("SELECT `clan_id` FROM `" + CLANS + "` WHERE CHAR_LENGTH(`clan_name`) > ?", pLength);
	}

	public List<Integer> getIDClansTagLongerThan(int pLength) {
		return getIDs("SELECT `clan_id` FROM `" + CLANS + "` WHERE CHAR_LENGTH(`clan_tag`) > ?", pLength);
	}

	/**
	 * Stores the limit in the data file.
	 */
	public void changeMaxNameLength(int pLength) {
		changeMaxLength("MaxLengthClanName", pLength);
	}

	public void changeMaxTagLength(int pLength) {
		changeMaxLength("MaxLengthClanTag", pLength);
	}

	private void changeMaxLength(String pDataKey, int pLength) {
		try {
			ClansMain.getInstance().getDataSave().setValue(pDataKey, pLength);
		} catch (IOException e) {
			// The error is only printed, so the caller goes on even if the limit was not saved.
			e.printStackTrace();
		}
	}
}
