// Stand-in of the Bukkit/Spigot server API: player quit event (written from the callers in this repo).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerQuitEvent extends PlayerEvent {
	private static final HandlerList HANDLERS = new HandlerList();

	public PlayerQuitEvent(Player pPlayer) {
		super(pPlayer);
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
