// Stand-in of the Bukkit/Spigot server API: a scheduled task (written from the callers in this repo).
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();

	boolean isCancelled();

	void cancel();
}
