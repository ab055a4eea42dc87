// Stand-in of the PAF core (Spigot edition): a player account (id and name in the core's table; settings and friends in memory) (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.pafplayers;

import java.util.List;
import java.util.UUID;

public interface PAFPlayer {
	UUID getUniqueId();

	/**
	 * 0 for a name without account.
	 */
	int getID();

	String getName();

	default String getDisplayName() {
		return getName();
	}

	default boolean doesExist() {
		return getID() > 0;
	}

	default boolean isOnline() {
		return PAFPlayerManager.getInstance().getOnlinePlayer(this) != null;
	}

	default int getSettingsWorth(int pSettingsID) {
		return PAFPlayerManager.getInstance().getSettingsWorth(this, pSettingsID);
	}

	default void setSetting(int pSettingsID, int pWorth) {
		PAFPlayerManager.getInstance().setSetting(this, pSettingsID, pWorth);
	}

	default boolean isAFriendOf(PAFPlayer pPlayer) {
		return PAFPlayerManager.getInstance().areFriends(this, pPlayer);
	}

	default List<PAFPlayer> getFriends() {
		return PAFPlayerManager.getInstance().getFriends(this);
	}

	default List<PAFPlayer> getRequests() {
		return PAFPlayerManager.getInstance().getRequests(this);
	}
}
