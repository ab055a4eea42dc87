// Stand-in of the PAF core (Spigot edition): a friend in a list, ordered by the sorting setting (102): 0 online first then last online, 1 name ascending,
// 2 name descending, 3 friendship duration (oldest first) (written from the callers in this repo).
package de.lorvilia.partyandfriends.utilities;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlayerListElement implements Comparable<PlayerListElement> {
	private final PAFPlayer PLAYER;
	private final int SORTING, FRIENDSHIP_INDEX;

	private PlayerListElement(PAFPlayer pPlayer, int pSorting, int pFriendshipIndex) {
		PLAYER = pPlayer;
		SORTING = pSorting;
		FRIENDSHIP_INDEX = pFriendshipIndex;
	}

	public static List<PlayerListElement> getFriendsAsPlayerListElement(OnlinePAFPlayer pPlayer, int pSorting) {
		List<PAFPlayer> friends = pPlayer.getFriends();
		List<PlayerListElement> elements = new ArrayList<>();
		for (int i = 0; i < friends.size(); i++)
			elements.add(new PlayerListElement(friends.get(i), pSorting, i));
		return elements;
	}

	/**
	 * A friend who turned off showing the online status (setting 3) counts as offline.
	 */
	public boolean isOnline() {
		return PLAYER.isOnline() && PLAYER.getSettingsWorth(3) == 0;
	}

	/**
	 * A Spigot core runs on one server: its own.
	 */
	public String getServerDisplayName() {
		return "this server";
	}

	public Date getLastOnline() {
		return new Date(PAFPlayerManager.getInstance().getLastOnline(PLAYER));
	}

	public String getName() {
		return PLAYER.getName();
	}

	public String getDisplayName() {
		return PLAYER.getDisplayName();
	}

	@Override
	public int compareTo(PlayerListElement pOther) {
		switch (SORTING) {
			case 1:
				return getName().compareToIgnoreCase(pOther.getName());
			case 2:
				return pOther.getName().compareToIgnoreCase(getName());
			case 3:
				return Integer.compare(FRIENDSHIP_INDEX, pOther.FRIENDSHIP_INDEX);
			default:
				if (isOnline() != pOther.isOnline())
					return isOnline() ? -1 : 1;
				return pOther.getLastOnline().compareTo(getLastOnline());
		}
	}
}
