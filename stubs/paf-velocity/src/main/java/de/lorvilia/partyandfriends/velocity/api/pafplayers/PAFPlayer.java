// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.pafplayers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * A player by UUID; a name nobody joined with gives a player that does not exist and keeps the given name.
 */
public class PAFPlayer {
	/** Settings worths (unset = 0) and friendships of every player, in memory. */
	private static final Map<UUID, Map<Integer, Integer>> SETTINGS = new HashMap<>();
	private static final Map<UUID, Set<UUID>> FRIENDS = new HashMap<>();
	/** Friend requests received (sender ids, oldest first) and the time a player last left. */
	private static final Map<UUID, Set<UUID>> REQUESTS = new HashMap<>();
	private static final Map<UUID, Long> LAST_ONLINE = new HashMap<>();
	private final UUID ID;
	private final String NAME;

	public PAFPlayer(UUID pID, String pName) {
		ID = pID;
		NAME = pName;
	}

	public boolean doesExist() {
		return ID != null;
	}

	public boolean isOnline() {
		return false;
	}

	public UUID getUniqueId() {
		return ID;
	}

	public String getName() {
		return NAME;
	}

	public String getDisplayName() {
		return NAME;
	}

	public int getSettingsWorth(int pSettingsID) {
		return SETTINGS.getOrDefault(ID, Map.of()).getOrDefault(pSettingsID, 0);
	}

	public void setSetting(int pSettingsID, int pWorth) {
		SETTINGS.computeIfAbsent(ID, k -> new HashMap<>()).put(pSettingsID, pWorth);
	}

	public boolean isAFriendOf(PAFPlayer pPlayer) {
		return FRIENDS.getOrDefault(ID, Set.of()).contains(pPlayer.getUniqueId());
	}

	public void addFriend(PAFPlayer pPlayer) {
		FRIENDS.computeIfAbsent(ID, k -> new LinkedHashSet<>()).add(pPlayer.getUniqueId());
		FRIENDS.computeIfAbsent(pPlayer.getUniqueId(), k -> new LinkedHashSet<>()).add(ID);
	}

	public void removeFriend(PAFPlayer pPlayer) {
		FRIENDS.getOrDefault(ID, new LinkedHashSet<>()).remove(pPlayer.getUniqueId());
		FRIENDS.getOrDefault(pPlayer.getUniqueId(), new LinkedHashSet<>()).remove(ID);
	}

	/** The friends, longest friendship first. */
	public List<PAFPlayer> getFriends() {
		return players(FRIENDS.get(ID));
	}

	public List<PAFPlayer> getRequests() {
		return players(REQUESTS.get(ID));
	}

	public void addRequest(PAFPlayer pSender) {
		REQUESTS.computeIfAbsent(ID, k -> new LinkedHashSet<>()).add(pSender.getUniqueId());
	}

	public void removeRequest(PAFPlayer pSender) {
		REQUESTS.getOrDefault(ID, new LinkedHashSet<>()).remove(pSender.getUniqueId());
	}

	private static List<PAFPlayer> players(Set<UUID> pIDs) {
		List<PAFPlayer> players = new ArrayList<>();
		for (UUID id : pIDs == null ? Set.<UUID>of() : pIDs)
			players.add(PAFPlayerManager.getInstance().getPlayer(id));
		return players;
	}

	public long getLastOnline() {
		return isOnline() ? System.currentTimeMillis() : LAST_ONLINE.getOrDefault(ID, 0L);
	}

	public void setLastOnline(long pTime) {
		LAST_ONLINE.put(ID, pTime);
	}

	@Override
	public boolean equals(Object pOther) {
		return pOther instanceof PAFPlayer && ID != null && ID.equals(((PAFPlayer) pOther).ID);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(ID);
	}
}
