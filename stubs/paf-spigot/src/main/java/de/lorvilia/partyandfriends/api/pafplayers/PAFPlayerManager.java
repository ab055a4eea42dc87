// Stand-in of the PAF core (Spigot edition): the player accounts: ids and names in <prefix>players, settings and friends in memory (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.pafplayers;

import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.pafplayers.mysql.OnlinePAFPlayerMySQL;
import de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PAFPlayerManager {
	private static PAFPlayerManager instance;
	private final String TABLE;
	private final Map<Integer, Map<Integer, Integer>> SETTINGS = new HashMap<>();
	private final Map<Integer, Set<Integer>> FRIENDS = new HashMap<>();
	private final Map<Integer, Set<Integer>> FRIEND_REQUESTS = new HashMap<>();
	private final Map<Integer, Long> LAST_ONLINE = new HashMap<>();

	public PAFPlayerManager(String pTablePrefix) {
		instance = this;
		TABLE = pTablePrefix + "players";
		update("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`player_id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY, "
				+ "`player_name` VARCHAR(16) NOT NULL UNIQUE)");
		update("ALTER TABLE `" + TABLE + "` ADD COLUMN IF NOT EXISTS `player_uuid` CHAR(36) NULL");
	}

	public static PAFPlayerManager getInstance() {
		return instance;
	}

	private void update(String pSql, Object... pParameters) {
		try (PreparedStatement statement = Main.getInstance().getConnection().prepareStatement(pSql)) {
			for (int i = 0; i < pParameters.length; i++)
				statement.setObject(i + 1, pParameters[i]);
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	private String[] find(String pSql, Object pParameter) {
		try (PreparedStatement statement = Main.getInstance().getConnection().prepareStatement(pSql)) {
			statement.setObject(1, pParameter);
			try (ResultSet result = statement.executeQuery()) {
				return result.next() ? new String[]{result.getString(1), result.getString(2), result.getString(3)} : null;
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The online player of that name, or the stored account; an account with id 0 when none exists.
	 */
	public PAFPlayer getPlayer(String pName) {
		Player online = Bukkit.getPlayer(pName);
		if (online != null)
			return getPlayer(online);
		String[] row = find("SELECT `player_id`, `player_name`, `player_uuid` FROM `" + TABLE + "` WHERE `player_name` = ?", pName);
		return row == null ? new PAFPlayerMySQL(0, null, pName) : toPlayer(row);
	}

	public PAFPlayer getPlayer(int pID) {
		String[] row = find("SELECT `player_id`, `player_name`, `player_uuid` FROM `" + TABLE + "` WHERE `player_id` = ?", pID);
		return row == null ? new PAFPlayerMySQL(0, null, "") : toPlayer(row);
	}

	public PAFPlayer getPlayer(UUID pUniqueId) {
		String[] row = find("SELECT `player_id`, `player_name`, `player_uuid` FROM `" + TABLE + "` WHERE `player_uuid` = ?", pUniqueId.toString());
		return row == null ? new PAFPlayerMySQL(0, pUniqueId, "") : toPlayer(row);
	}

	private PAFPlayer toPlayer(String[] pRow) {
		Player online = Bukkit.getPlayer(pRow[1]);
		int id = Integer.parseInt(pRow[0]);
		return online != null ? new OnlinePAFPlayerMySQL(id, online) : new PAFPlayerMySQL(id, pRow[2] == null ? null : UUID.fromString(pRow[2]), pRow[1]);
	}

	/**
	 * Creates the account on first use (and stores the UUID of an account made without one).
	 */
	public OnlinePAFPlayer getPlayer(Player pPlayer) {
		String[] row = find("SELECT `player_id`, `player_name`, `player_uuid` FROM `" + TABLE + "` WHERE `player_name` = ?", pPlayer.getName());
		if (row == null || row[2] == null) {
			update("INSERT INTO `" + TABLE + "` (`player_name`, `player_uuid`) VALUES (?, ?) ON DUPLICATE KEY UPDATE `player_uuid` = ?",
					pPlayer.getName(), pPlayer.getUniqueId().toString(), pPlayer.getUniqueId().toString());
			return getPlayer(pPlayer);
		}
		return new OnlinePAFPlayerMySQL(Integer.parseInt(row[0]), pPlayer);
	}

	public OnlinePAFPlayer getOnlinePlayer(PAFPlayer pPlayer) {
		Player online = Bukkit.getPlayer(pPlayer.getName());
		return online == null ? null : getPlayer(online);
	}

	public List<OnlinePAFPlayer> getOnlinePlayers() {
		List<OnlinePAFPlayer> players = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers())
			players.add(getPlayer(player));
		return players;
	}

	public int getSettingsWorth(PAFPlayer pPlayer, int pSettingsID) {
		return SETTINGS.getOrDefault(pPlayer.getID(), new HashMap<>()).getOrDefault(pSettingsID, 0);
	}

	public void setSetting(PAFPlayer pPlayer, int pSettingsID, int pWorth) {
		SETTINGS.computeIfAbsent(pPlayer.getID(), id -> new HashMap<>()).put(pSettingsID, pWorth);
	}

	public boolean areFriends(PAFPlayer pPlayer, PAFPlayer pOther) {
		return FRIENDS.getOrDefault(pPlayer.getID(), new HashSet<>()).contains(pOther.getID());
	}

	public List<PAFPlayer> getFriends(PAFPlayer pPlayer) {
		List<PAFPlayer> friends = new ArrayList<>();
		for (int id : FRIENDS.getOrDefault(pPlayer.getID(), new HashSet<>()))
			friends.add(getPlayer(id));
		return friends;
	}

	/**
	 * A request; when the other one had asked already, both become friends. Returns true for the latter.
	 */
	public boolean addFriendRequest(PAFPlayer pFrom, PAFPlayer pTo) {
		if (FRIEND_REQUESTS.getOrDefault(pFrom.getID(), new HashSet<>()).remove(pTo.getID())) {
			FRIENDS.computeIfAbsent(pFrom.getID(), id -> new HashSet<>()).add(pTo.getID());
			FRIENDS.computeIfAbsent(pTo.getID(), id -> new HashSet<>()).add(pFrom.getID());
			return true;
		}
		FRIEND_REQUESTS.computeIfAbsent(pTo.getID(), id -> new HashSet<>()).add(pFrom.getID());
		return false;
	}

	/**
	 * The players who sent pPlayer a friend request.
	 */
	public List<PAFPlayer> getRequests(PAFPlayer pPlayer) {
		List<PAFPlayer> requests = new ArrayList<>();
		for (int id : FRIEND_REQUESTS.getOrDefault(pPlayer.getID(), new HashSet<>()))
			requests.add(getPlayer(id));
		return requests;
	}

	public void removeRequest(PAFPlayer pFrom, PAFPlayer pTo) {
		FRIEND_REQUESTS.getOrDefault(pTo.getID(), new HashSet<>()).remove(pFrom.getID());
	}

	public void removeFriend(PAFPlayer pPlayer, PAFPlayer pFriend) {
		FRIENDS.getOrDefault(pPlayer.getID(), new HashSet<>()).remove(pFriend.getID());
		FRIENDS.getOrDefault(pFriend.getID(), new HashSet<>()).remove(pPlayer.getID());
	}

	public long getLastOnline(PAFPlayer pPlayer) {
		return LAST_ONLINE.getOrDefault(pPlayer.getID(), 0L);
	}

	public void setLastOnline(PAFPlayer pPlayer) {
		LAST_ONLINE.put(pPlayer.getID(), System.currentTimeMillis());
	}

	public void deleteAccount(PAFPlayer pPlayer) {
		SETTINGS.remove(pPlayer.getID());
		FRIENDS.remove(pPlayer.getID());
		FRIEND_REQUESTS.remove(pPlayer.getID());
		for (Set<Integer> set : FRIENDS.values())
			set.remove(pPlayer.getID());
		update("DELETE FROM `" + TABLE + "` WHERE `player_id` = ?", pPlayer.getID());
	}
}
