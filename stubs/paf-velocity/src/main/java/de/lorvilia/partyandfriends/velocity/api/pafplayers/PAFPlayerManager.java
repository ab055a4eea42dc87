// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.pafplayers;

import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/**
 * Knows every player who joined since the start (in memory).
 */
public class PAFPlayerManager {
	private static PAFPlayerManager instance;
	private final ProxyServer SERVER;
	private final Map<String, UUID> IDS = new HashMap<>();
	private final Map<UUID, String> NAMES = new HashMap<>();

	public PAFPlayerManager(ProxyServer pServer) {
		SERVER = pServer;
		instance = this;
	}

	public static PAFPlayerManager getInstance() {
		return instance;
	}

	public PAFPlayer getPlayer(String pName) {
		Optional<Player> online = SERVER.getPlayer(pName);
		if (online.isPresent())
			return getPlayer(online.get());
		UUID id = IDS.get(pName.toLowerCase());
		return new PAFPlayer(id, id == null ? pName : NAMES.get(id));
	}

	public PAFPlayer getPlayer(UUID pUUID) {
		Optional<Player> online = SERVER.getPlayer(pUUID);
		if (online.isPresent())
			return getPlayer(online.get());
		return NAMES.containsKey(pUUID) ? new PAFPlayer(pUUID, NAMES.get(pUUID)) : new PAFPlayer(null, null);
	}

	public OnlinePAFPlayer getPlayer(Player pPlayer) {
		IDS.put(pPlayer.getUsername().toLowerCase(), pPlayer.getUniqueId());
		NAMES.put(pPlayer.getUniqueId(), pPlayer.getUsername());
		return new OnlinePAFPlayer(pPlayer);
	}
}
