// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.pafplayers;

import java.util.List;

public interface PAFPlayer {
	String getName();

	String getDisplayName();

	/** The backing object (a PAFPlayerMySQL). */
	PAFPlayer getPAFPlayer();

	int getSettingsWorth(int pSettingsID);

	void setSetting(int pSettingsID, int pWorth);

	/** The players who sent this player a friend request. */
	List<PAFPlayer> getRequests();

	List<PAFPlayer> getFriends();

	boolean isAFriendOf(PAFPlayer pPlayer);

	void sendMessage(String pMessage);
}
