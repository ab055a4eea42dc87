// Stand-in of the Bukkit/Spigot server API: listener marker (written from the callers in this repo).
package org.bukkit.event;

public interface Listener {
}
