// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;

import java.util.UUID;

public interface Player extends CommandSource {
	String getUsername();

	UUID getUniqueId();
}
