// Stand-in of the PAF GUI plugin API: last opened menus and the click tasks (onClick runs the first applicable task);
// a new server gets a new manager.
package de.lorvilia.partyandfriendsgui.api.menu;

import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuManager {
	private static MenuManager instance;
	private final Server SERVER = Bukkit.getServer();
	private final Map<String, MainMenu> LAST_OPENED = new HashMap<>();
	private final List<InventoryTask> TASKS = new ArrayList<>();

	public static MenuManager getInstance() {
		if (instance == null || instance.SERVER != Bukkit.getServer())
			instance = new MenuManager();
		return instance;
	}

	public void setLastOpened(Player pPlayer, MainMenu pMenu) {
		LAST_OPENED.put(pPlayer.getName(), pMenu);
	}

	public MainMenu getLastOpened(Player pPlayer) {
		return LAST_OPENED.get(pPlayer.getName());
	}

	public void registerInventoryTask(InventoryTask pTask) {
		TASKS.add(pTask);
	}

	public void onClick(InventoryClickEvent pEvent) {
		for (InventoryTask task : TASKS)
			if (task.isApplicable(pEvent)) {
				task.execute(pEvent);
				return;
			}
	}
}
