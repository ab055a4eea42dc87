/*
 * Opens one JDBC connection to MariaDB from the core's MySQL settings, creates the four clan
 * tables if they are absent, and sends every statement through prepare, which puts the table
 * prefix in place of {p} and binds the arguments in order. update returns the first generated key
 * or 0, query returns column one of each row as strings, and queryIDs turns those strings into
 * integers. Any SQLException reaches callers as an IllegalStateException. The two max-length
 * setters write to ClansMain's DataSave, not to the database.
 */
package de.lorvilia.partyandfriends.velocity.clan.manager;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The clans' tables (with the core's table prefix) and every query on them. Values go in as
 * parameters.
 */
public class ClansConnection {
	private final Connection CONNECTION;
	private final String PREFIX;

	public ClansConnection(ConfigurationCreator pCoreConfig) throws SQLException {
		CONNECTION = DriverManager.getConnection("jdbc:mariadb://" + pCoreConfig.getString("MySQL.Host") + ":" + pCoreConfig.getInt("MySQL.Port") + "/"
				+ pCoreConfig.getString("MySQL.Database"), pCoreConfig.getString("MySQL.Username"), pCoreConfig.getString("MySQL.Password"));
		PREFIX = pCoreConfig.getString("MySQL.TablePrefix");
		// These statements join PREFIX by hand instead of using {p}, so both ways give the same
		// table names, such as paf_clans for the prefix paf_.
		update("CREATE TABLE IF NOT EXISTS " + PREFIX + "clans (clan_id INT AUTO_INCREMENT PRIMARY KEY, clan_name VARCHAR(255) NOT NULL, clan_tag VARCHAR(255) NOT NULL, clan_color CHAR(1) NULL)");
		update("CREATE TABLE IF NOT EXISTS " + PREFIX + "clan_players (player_uuid CHAR(36) PRIMARY KEY, clan_id INT NOT NULL, is_leader BOOLEAN NOT NULL)");
		update("CREATE TABLE IF NOT EXISTS " + PREFIX + "clan_invitations (player_uuid CHAR(36) NOT NULL, clan_id INT NOT NULL, PRIMARY KEY (player_uuid, clan_id))");
		update("CREATE TABLE IF NOT EXISTS " + PREFIX + "clan_settings (clan_id INT NOT NULL, settings_id INT NOT NULL, settings_value INT NOT NULL, PRIMARY KEY (clan_id, settings_id))");
	}

	private PreparedStatement prepare(String pSQL, Object... pParameters) throws SQLException {
		// replace swaps every literal {p}. Generated keys are requested for queries too, so that
		// update can read them afterwards.
		PreparedStatement statement = CONNECTION.prepareStatement(pSQL.replace("{p}", PREFIX), PreparedStatement.RETURN_GENERATED_KEYS);
		// JDBC parameters count from 1, hence i + 1. The number of arguments must match the ?
		// marks in pSQL.
		for (int i = 0; i < pParameters.length; i++)
			statement.setObject(i + 1, pParameters[i]);
		return statement;
	}

	public int update(String pSQL, Object... pParameters) {
		try (PreparedStatement statement = prepare(pSQL, pParameters)) {
			statement.executeUpdate();
			ResultSet keys = statement.getGeneratedKeys();
			// After an insert into clans, this returns the new auto-increment clan_id. Statements
			// that create no key, such as DELETE or CREATE TABLE, give 0.
			return keys.next() ? keys.getInt(1) : 0;
		} catch (SQLException e) {
			// The statement is still closed by try-with-resources before the exception leaves.
			throw new IllegalStateException(e);
		}
	}

	public List<String> query(String pSQL, Object... pParameters) {
		List<String> result = new ArrayList<>();
		try (PreparedStatement statement = prepare(pSQL, pParameters); ResultSet resultSet = statement.executeQuery()) {
			while (resultSet.next())
				result.add(resultSet.getString(1));
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	public List<Integer> queryIDs(String pSQL, Object... pParameters) {
		List<Integer> ids = new ArrayList<>();
		for (String id : query(pSQL, pParameters))
			ids.add(Integer.valueOf(id));
		return ids;
	}

	public List<Integer> getIDClansNameLongerThan(int pLength) {
		// CHAR_LENGTH counts characters, not bytes, and the test is strictly greater. With 15, a
		// 16-character name is returned but a 15-character one is not.
		return queryIDs("SELECT clan_id FROM {p}clans WHERE CHAR_LENGTH(clan_name) > ?", pLength);
	}

	public List<Integer> getIDClansTagLongerThan(int pLength) {
		return queryIDs("SELECT clan_id FROM {p}clans WHERE CHAR_LENGTH(clan_tag) > ?", pLength);
	}

	public void changeMaxNameLength(int pLength) {
		changeMaxLength("MaxLengthClanName", pLength);
	}

	public void changeMaxTagLength(int pLength) {
		changeMaxLength("MaxLengthClanTag", pLength);
	}

	private void changeMaxLength(String pKey, int pLength) {
		try {
			// An IOException is only printed here, so the caller is not told that the new length
			// was not stored.
			ClansMain.getInstance().getDataSave().setValue(pKey, pLength);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
