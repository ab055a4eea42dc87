// Stand-in of the Bukkit/Spigot server API: per event type handler list (dispatch itself is in PluginManager) (written from the callers in this repo).
package org.bukkit.event;

public class HandlerList {
}
