// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.pafplayers;

import java.util.HashMap;
import java.util.HashSet;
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
		FRIENDS.computeIfAbsent(ID, k -> new HashSet<>()).add(pPlayer.getUniqueId());
		FRIENDS.computeIfAbsent(pPlayer.getUniqueId(), k -> new HashSet<>()).add(ID);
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
