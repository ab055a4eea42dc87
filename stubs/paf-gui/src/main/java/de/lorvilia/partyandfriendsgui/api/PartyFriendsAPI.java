// Stand-in of the PAF GUI plugin API: hands JSON tasks to the receivers (the core side) on this server (minimal, written from the callers in this repo; the GUI issue fills it in).
package de.lorvilia.partyandfriendsgui.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

public class PartyFriendsAPI {
	private static final List<BiConsumer<JsonObject, Player>> RECEIVERS = new ArrayList<>();
	private static final List<Consumer<Player>> SETTINGS_OPENERS = new ArrayList<>();

	public static void addReceiver(BiConsumer<JsonObject, Player> pReceiver) {
		RECEIVERS.add(pReceiver);
	}

	public static void sendMessage(JsonObject pMessage, Player pPlayer) {
		for (BiConsumer<JsonObject, Player> receiver : RECEIVERS)
			receiver.accept(pMessage, pPlayer);
	}

	public static void addSettingsOpener(Consumer<Player> pOpener) {
		SETTINGS_OPENERS.add(pOpener);
	}

	public static void openSettingsInventory(Player pPlayer) {
		for (Consumer<Player> opener : SETTINGS_OPENERS)
			opener.accept(pPlayer);
	}
}
