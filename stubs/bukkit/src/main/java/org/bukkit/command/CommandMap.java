// Stand-in of the Bukkit/Spigot server API: the command map (written from the callers in this repo).
package org.bukkit.command;

public interface CommandMap {
	boolean register(String pFallbackPrefix, Command pCommand);

	Command getCommand(String pName);

	boolean dispatch(CommandSender pSender, String pCommandLine);
}
