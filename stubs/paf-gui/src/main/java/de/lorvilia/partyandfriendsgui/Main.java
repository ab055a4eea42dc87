// Stand-in of the PAF GUI Spigot plugin: passes inventory clicks to the click tasks and opens its menus through the
// host line "<name> gui main|settings|friend <friend>|party <member>|friends <JSON array of friend data>" (see BukkitHost).
package de.lorvilia.partyandfriendsgui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.api.events.creation.HeadCreationEvent;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.FriendDetailViewCreationEvent;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.MenuCreationEvent;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.PartyDetailViewCreationEvent;
import de.lorvilia.partyandfriendsgui.api.menu.MainMenu;
import de.lorvilia.partyandfriendsgui.api.menu.MenuManager;
import de.lorvilia.partyandfriendsgui.communication.BungeecordCommunication;
import de.lorvilia.partyandfriendsgui.manager.ItemManager;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

import stubs.bukkit.BukkitHost;

public class Main extends JavaPlugin implements Listener, MainMenu {
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		BukkitHost.getInstance().registerAction("gui", this::open);
	}

	@EventHandler
	public void onClick(InventoryClickEvent pEvent) {
		MenuManager.getInstance().onClick(pEvent);
	}

	private void open(Player pPlayer, String pLine) {
		String[] args = pLine.trim().split(" +", 2);
		String arg = args.length > 1 ? args[1] : "";
		switch (args[0]) {
			case "main" -> openMenu(pPlayer);
			case "settings" -> PartyFriendsAPI.openSettingsInventory(pPlayer);
			case "friend", "party" -> openDetailView(pPlayer, arg, args[0].equals("party"));
			case "friends" -> openFriendsMenu(pPlayer, arg);
			default -> pPlayer.sendMessage("gui main|settings|friend <friend>|party <member>|friends <JSON array>");
		}
	}

	@Override
	public void openMenu(Player pPlayer) {
		Inventory inventory = Bukkit.createInventory(null, 54, "Main menu");
		Bukkit.getPluginManager().callEvent(new MenuCreationEvent(pPlayer, inventory));
		createMenuBar(pPlayer, inventory);
		MenuManager.getInstance().setLastOpened(pPlayer, this);
		pPlayer.openInventory(inventory);
	}

	/**
	 * A detail view's title is the name of the player it shows.
	 */
	private void openDetailView(Player pPlayer, String pName, boolean pParty) {
		Inventory inventory = Bukkit.createInventory(null, 27, pName);
		Bukkit.getPluginManager().callEvent(pParty ? new PartyDetailViewCreationEvent(pPlayer, inventory) : new FriendDetailViewCreationEvent(pPlayer, inventory));
		pPlayer.openInventory(inventory);
	}

	/**
	 * One head per friend data object: named after "name", lore Online/Offline after "online" (none without it).
	 */
	private void openFriendsMenu(Player pPlayer, String pJson) {
		Inventory inventory = Bukkit.createInventory(null, 54, "Friends");
		for (JsonElement element : JsonParser.parseString(pJson).getAsJsonArray()) {
			JsonObject friend = element.getAsJsonObject();
			ItemStack head = new ItemStack(ItemManager.getInstance().PLAYER_HEAD_MATERIAL, 1, (short) 3);
			SkullMeta meta = (SkullMeta) head.getItemMeta();
			meta.setDisplayName(friend.get("name").getAsString());
			if (friend.has("online"))
				meta.setLore(Collections.singletonList(friend.get("online").getAsBoolean() ? "§aOnline" : "§7Offline"));
			BungeecordCommunication.getInstance().SET_HEAD_OWNER.setHeadOwner(meta, friend.get("name").getAsString(), friend.get("uuid"));
			head.setItemMeta(meta);
			Bukkit.getPluginManager().callEvent(new HeadCreationEvent(head, friend));
			inventory.addItem(head);
		}
		pPlayer.openInventory(inventory);
	}
}
