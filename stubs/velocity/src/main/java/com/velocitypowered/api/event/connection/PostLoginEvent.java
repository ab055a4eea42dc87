// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.event.connection;

import com.velocitypowered.api.proxy.Player;

public final class PostLoginEvent {
	private final Player PLAYER;

	public PostLoginEvent(Player pPlayer) {
		PLAYER = pPlayer;
	}

	public Player getPlayer() {
		return PLAYER;
	}
}
