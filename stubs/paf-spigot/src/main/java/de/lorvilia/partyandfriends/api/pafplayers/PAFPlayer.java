// Stand-in of the PAF core (Spigot edition): a player account (id and name in the core's table; settings and friends in memory) (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.pafplayers;

import java.util.List;
import java.util.UUID;

public class PAFPlayer {
	private final int ID;
	private final UUID UNIQUE_ID;
	private final String NAME;

	public PAFPlayer(int pID, UUID pUniqueId, String pName) {
		ID = pID;
		UNIQUE_ID = pUniqueId;
		NAME = pName;
	}

	public UUID getUniqueId() {
		return UNIQUE_ID;
	}

	/**
	 * 0 for a name without account.
	 */
	public int getID() {
		return ID;
	}

	public String getName() {
		return NAME;
	}

	public String getDisplayName() {
		return NAME;
	}

	public boolean doesExist() {
		return ID > 0;
	}

	public boolean isOnline() {
		return PAFPlayerManager.getInstance().getOnlinePlayer(this) != null;
	}

	public int getSettingsWorth(int pSettingsID) {
		return PAFPlayerManager.getInstance().getSettingsWorth(this, pSettingsID);
	}

	public void setSetting(int pSettingsID, int pWorth) {
		PAFPlayerManager.getInstance().setSetting(this, pSettingsID, pWorth);
	}

	public boolean isAFriendOf(PAFPlayer pPlayer) {
		return PAFPlayerManager.getInstance().areFriends(this, pPlayer);
	}

	public List<PAFPlayer> getFriends() {
		return PAFPlayerManager.getInstance().getFriends(this);
	}

	public List<PAFPlayer> getRequests() {
		return PAFPlayerManager.getInstance().getRequests(this);
	}

	@Override
	public boolean equals(Object pOther) {
		return pOther instanceof PAFPlayer && (ID > 0 ? ID == ((PAFPlayer) pOther).ID : NAME.equalsIgnoreCase(((PAFPlayer) pOther).NAME));
	}

	@Override
	public int hashCode() {
		return ID;
	}
}
