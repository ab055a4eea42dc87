// Stand-in of the PAF GUI plugin API: a task the core side answers; replies go to the task of that name (minimal, written from the callers in this repo; the GUI issue fills it in).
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

	public abstract void executeTask(Player pPlayer, JsonObject pData);
}
