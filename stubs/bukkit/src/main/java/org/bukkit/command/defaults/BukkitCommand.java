// Stand-in of the Bukkit/Spigot server API: base of plugin-made commands (written from the callers in this repo).
package org.bukkit.command.defaults;

import org.bukkit.command.Command;

import java.util.List;

public abstract class BukkitCommand extends Command {
	protected BukkitCommand(String pName) {
		super(pName);
	}

	protected BukkitCommand(String pName, String pDescription, String pUsageMessage, List<String> pAliases) {
		super(pName, pDescription, pUsageMessage, pAliases);
	}
}
