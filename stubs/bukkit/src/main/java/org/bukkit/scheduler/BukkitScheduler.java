// Stand-in of the Bukkit/Spigot server API: the scheduler: tasks queue up and the host runs them after each input line (one tick per run) (written from the callers in this repo).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	private final List<Task> TASKS = new ArrayList<>();
	private int nextId = 1;

	public BukkitTask runTask(Plugin pPlugin, Runnable pTask) {
		return runTaskLater(pPlugin, pTask, 0);
	}

	public BukkitTask runTaskAsynchronously(Plugin pPlugin, Runnable pTask) {
		return runTaskLater(pPlugin, pTask, 0);
	}

	public BukkitTask runTaskLaterAsynchronously(Plugin pPlugin, Runnable pTask, long pDelay) {
		return runTaskLater(pPlugin, pTask, pDelay);
	}

	public BukkitTask runTaskLater(Plugin pPlugin, Runnable pTask, long pDelay) {
		Task task = new Task(nextId++, pTask, pDelay);
		TASKS.add(task);
		return task;
	}

	/**
	 * Advances one tick and runs the tasks now due; returns false when no task is left.
	 */
	public boolean tick() {
		for (Task task : new ArrayList<>(TASKS))
			if (task.cancelled || task.delay-- <= 0) {
				TASKS.remove(task);
				if (!task.cancelled)
					task.RUNNABLE.run();
			}
		return !TASKS.isEmpty();
	}

	private static class Task implements BukkitTask {
		private final int ID;
		private final Runnable RUNNABLE;
		private long delay;
		private boolean cancelled;

		private Task(int pId, Runnable pRunnable, long pDelay) {
			ID = pId;
			RUNNABLE = pRunnable;
			delay = pDelay;
		}

		@Override
		public int getTaskId() {
			return ID;
		}

		@Override
		public boolean isCancelled() {
			return cancelled;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}
	}
}
