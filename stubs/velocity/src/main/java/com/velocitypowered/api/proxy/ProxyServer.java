// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.event.EventManager;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

public interface ProxyServer {
	EventManager getEventManager();

	CommandManager getCommandManager();

	Optional<Player> getPlayer(String username);

	Optional<Player> getPlayer(UUID uuid);

	Collection<Player> getAllPlayers();
}
