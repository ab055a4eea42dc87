// Stand-in of the Bukkit/Spigot server API: player events (written from the callers in this repo).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player PLAYER;

	public PlayerEvent(Player pPlayer) {
		PLAYER = pPlayer;
	}

	public Player getPlayer() {
		return PLAYER;
	}
}
