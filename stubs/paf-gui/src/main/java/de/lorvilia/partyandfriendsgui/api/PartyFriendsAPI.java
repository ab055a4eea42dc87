// Stand-in of the PAF GUI plugin API: hands JSON tasks to the core side on this server (a receiver per task name) and
// builds the settings menu from the items the extensions put in (registries start afresh for each new server).
package de.lorvilia.partyandfriendsgui.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PartyFriendsAPI {
	private static final Map<String, BiConsumer<Player, JsonObject>> RECEIVERS = new HashMap<>();
	private static final List<BiConsumer<Player, Inventory>> SETTINGS_ITEMS = new ArrayList<>();
	private static Server server;

	private static void checkServer() {
		if (server != Bukkit.getServer()) {
			server = Bukkit.getServer();
			RECEIVERS.clear();
			SETTINGS_ITEMS.clear();
		}
	}

	/**
	 * The core side's handler of the task pTask.
	 */
	public static void addReceiver(String pTask, BiConsumer<Player, JsonObject> pReceiver) {
		checkServer();
		RECEIVERS.put(pTask, pReceiver);
	}

	public static void sendMessage(JsonObject pMessage, Player pPlayer) {
		checkServer();
		BiConsumer<Player, JsonObject> receiver = RECEIVERS.get(pMessage.get("task").getAsString());
		if (receiver != null)
			receiver.accept(pPlayer, pMessage);
	}

	public static void addSettingsItem(BiConsumer<Player, Inventory> pSetter) {
		checkServer();
		SETTINGS_ITEMS.add(pSetter);
	}

	public static void openSettingsInventory(Player pPlayer) {
		checkServer();
		Inventory inventory = Bukkit.createInventory(null, 27, "Settings");
		for (BiConsumer<Player, Inventory> setter : SETTINGS_ITEMS)
			setter.accept(pPlayer, inventory);
		pPlayer.openInventory(inventory);
	}
}
