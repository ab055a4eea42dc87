// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.pafplayers.manager;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/**
 * Player ids and names live in the table <prefix>players; settings and friendships in memory (PAFPlayerMySQL).
 */
public class PAFPlayerManagerMySQL extends PAFPlayerManager {
	private final Connection CONNECTION;
	private final String TABLE;

	public PAFPlayerManagerMySQL(Connection pConnection, String pTablePrefix) throws SQLException {
		CONNECTION = pConnection;
		TABLE = pTablePrefix + "players";
		CONNECTION.createStatement().execute("CREATE TABLE IF NOT EXISTS " + TABLE
				+ " (player_id INT AUTO_INCREMENT PRIMARY KEY, player_name VARCHAR(16) NOT NULL UNIQUE)");
	}

	@Override
	public PAFPlayer getPlayer(String pName) {
		ProxiedPlayer online = ProxyServer.getInstance().getPlayer(pName);
		if (online != null)
			return getPlayer(online);
		return query("SELECT player_id, player_name FROM " + TABLE + " WHERE player_name = ?", pName, new PAFPlayerMySQL(0, pName));
	}

	public PAFPlayer getPlayer(int pID) {
		PAFPlayerMySQL player = query("SELECT player_id, player_name FROM " + TABLE + " WHERE player_id = ?", pID, null);
		ProxiedPlayer online = player == null ? null : ProxyServer.getInstance().getPlayer(player.getName());
		return online != null ? getPlayer(online) : player;
	}

	@Override
	public synchronized OnlinePAFPlayer getPlayer(ProxiedPlayer pPlayer) {
		PAFPlayerMySQL stored = query("SELECT player_id, player_name FROM " + TABLE + " WHERE player_name = ?", pPlayer.getName(), null);
		if (stored == null) {
			try (PreparedStatement statement = CONNECTION.prepareStatement("INSERT INTO " + TABLE + " (player_name) VALUES (?)")) {
				statement.setString(1, pPlayer.getName());
				statement.executeUpdate();
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
			stored = query("SELECT player_id, player_name FROM " + TABLE + " WHERE player_name = ?", pPlayer.getName(), null);
		}
		return new PAFPlayerMySQL.Online(stored.getPlayerID(), pPlayer);
	}

	private synchronized PAFPlayerMySQL query(String pSQL, Object pValue, PAFPlayerMySQL pDefault) {
		try (PreparedStatement statement = CONNECTION.prepareStatement(pSQL)) {
			statement.setObject(1, pValue);
			ResultSet result = statement.executeQuery();
			return result.next() ? new PAFPlayerMySQL(result.getInt(1), result.getString(2)) : pDefault;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
