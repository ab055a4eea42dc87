// Stand-in of the Bukkit/Spigot server API: the console sender (written from the callers in this repo).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
