// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.command;

import net.kyori.adventure.text.Component;

public interface CommandSource {
	void sendMessage(Component message);

	boolean hasPermission(String permission);
}
