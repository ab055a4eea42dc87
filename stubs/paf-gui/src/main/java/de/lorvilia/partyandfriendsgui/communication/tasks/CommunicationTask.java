// Stand-in of the PAF GUI plugin API: a task the core side answers; replies go to the task of that name.
package de.lorvilia.partyandfriendsgui.communication.tasks;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public abstract class CommunicationTask {
	private static final Map<String, CommunicationTask> TASKS = new HashMap<>();
	private final String NAME;

	public CommunicationTask(String pName) {
		NAME = pName;
		TASKS.put(pName, this);
	}

	public String getName() {
		return NAME;
	}

	public static CommunicationTask getTask(String pName) {
		return TASKS.get(pName);
	}

	/**
	 * A reply of the core side: goes to the task named in its "task" entry.
	 */
	public static void receive(Player pPlayer, JsonObject pData) {
		TASKS.get(pData.get("task").getAsString()).executeTask(pPlayer, pData);
	}

	public abstract void executeTask(Player pPlayer, JsonObject pData);
}
