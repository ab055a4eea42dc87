// Stand-in of the Bukkit/Spigot server API: cancellable events (written from the callers in this repo).
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean pCancel);
}
