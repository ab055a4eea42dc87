/*
 * Keeps two tables on one JDBC connection. One links a player id to a TS unique id, with each side
 * unique; the other holds one-time keys that point to the TS unique id they were made for. The
 * constructor opens the connection and creates both tables when they are absent, so it must
 * succeed before any other call. Every read and write goes through query or update, which are
 * synchronized on this instance, so statements never overlap on the shared connection. SQL
 * failures come out as IllegalStateException.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.user;

import de.lorvilia.partyandfriends.communication.sql.MySQLData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Links (player id to TS unique id) and pending link keys (key to TS unique id).
 */
public class TS3Database {
	private final Connection CONNECTION;
	private final String LINKS;
	private final String KEYS;

	public TS3Database(MySQLData pData) throws SQLException {
		CONNECTION = DriverManager.getConnection(pData.getURL(), pData.USERNAME, pData.PASSWORD);
		// Both table names get the configured prefix; for example, prefix "fr_" gives fr_ts3_links
		// and fr_ts3_keys, the tables the tests clean up.
		LINKS = pData.TABLE_PREFIX + "ts3_links";
		KEYS = pData.TABLE_PREFIX + "ts3_keys";
		CONNECTION.createStatement().execute("CREATE TABLE IF NOT EXISTS " + LINKS
				+ " (player_id INT PRIMARY KEY, ts_unique_id VARCHAR(64) NOT NULL UNIQUE)");
		CONNECTION.createStatement().execute("CREATE TABLE IF NOT EXISTS " + KEYS
				+ " (auth_key VARCHAR(16) PRIMARY KEY, ts_unique_id VARCHAR(64) NOT NULL)");
	}

	public Integer getPlayerId(String pTSUniqueId) {
		Object id = query("SELECT player_id FROM " + LINKS + " WHERE ts_unique_id = ?", pTSUniqueId);
		// The driver may return any Number type for the INT column, so the value is narrowed
		// through Number. No row gives null.
		return id == null ? null : ((Number) id).intValue();
	}

	public String getTSUniqueId(int pPlayerId) {
		return (String) query("SELECT ts_unique_id FROM " + LINKS + " WHERE player_id = ?", pPlayerId);
	}

	public void addKey(String pKey, String pTSUniqueId) {
		update("INSERT INTO " + KEYS + " (auth_key, ts_unique_id) VALUES (?, ?)", pKey, pTSUniqueId);
	}

	/**
	 * Returns the TS unique id the key was made for and deletes the key; null if the key is unknown.
	 */
	public synchronized String useKey(String pKey) {
		// The select and the delete run inside one synchronized call, so two uses of the same key
		// cannot both read it: the second finds no row and gets null.
		String tsUniqueId = (String) query("SELECT ts_unique_id FROM " + KEYS + " WHERE auth_key = ?", pKey);
		update("DELETE FROM " + KEYS + " WHERE auth_key = ?", pKey);
		return tsUniqueId;
	}

	public synchronized void link(String pTSUniqueId, int pPlayerId) {
		// Deleting rows that match either column first keeps player_id and ts_unique_id unique.
		// Without it, relinking would break the PRIMARY KEY or UNIQUE rule.
		update("DELETE FROM " + LINKS + " WHERE player_id = ? OR ts_unique_id = ?", pPlayerId, pTSUniqueId);
		update("INSERT INTO " + LINKS + " (player_id, ts_unique_id) VALUES (?, ?)", pPlayerId, pTSUniqueId);
	}

	public void unlink(int pPlayerId) {
		update("DELETE FROM " + LINKS + " WHERE player_id = ?", pPlayerId);
	}

	private synchronized Object query(String pSQL, Object pValue) {
		try (PreparedStatement statement = CONNECTION.prepareStatement(pSQL)) {
			statement.setObject(1, pValue);
			ResultSet result = statement.executeQuery();
			// Only the first column of the first row counts; no row gives null.
			return result.next() ? result.getObject(1) : null;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	private synchronized void update(String pSQL, Object... pValues) {
		try (PreparedStatement statement = CONNECTION.prepareStatement(pSQL)) {
			for (int i = 0; i < pValues.length; i++) {
				statement.setObject(i + 1, pValues[i]);
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
