package de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;

import org.bukkit.entity.Player;

/**
 * The clan menu. So far only the request to the core side (the reply and the inventory come with the GUI issue).
 */
public class OpenClanMenu {
	public static void openMenu(Player pPlayer, int pPage) {
		JsonObject jobj = new JsonObject();
		jobj.addProperty("task", "OpenClanMenu");
		jobj.addProperty("page", pPage);
		PartyFriendsAPI.sendMessage(jobj, pPlayer);
	}
}
