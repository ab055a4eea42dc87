// Stand-in of the Bukkit/Spigot server API: player join event (written from the callers in this repo).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerJoinEvent extends PlayerEvent {
	private static final HandlerList HANDLERS = new HandlerList();

	public PlayerJoinEvent(Player pPlayer) {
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
