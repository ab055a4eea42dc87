/*
 * Builds the clan menu from a reply of the party and friends side. The static openMenu sends a
 * request naming this task and a page, and executeTask receives the answer and draws a 54-slot
 * inventory. The constructor stores the static instance and the configured own command items,
 * which ClanMenuClickTask reads back through getInstance to recognise clicks. The title format,
 * menu name, space, page number, must stay as it is, because ClanMenuClickTask tells the clan menu
 * apart by matching it.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriends.clan.gui.utilities.ClansOwnExecuteCommandContainer;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.api.events.creation.HeadCreationEvent;
import de.lorvilia.partyandfriendsgui.api.menu.MainMenu;
import de.lorvilia.partyandfriendsgui.api.menu.MenuManager;
import de.lorvilia.partyandfriendsgui.communication.BungeecordCommunication;
import de.lorvilia.partyandfriendsgui.communication.tasks.CommunicationTask;
import de.lorvilia.partyandfriendsgui.manager.ItemManager;
import de.lorvilia.partyandfriendsgui.manager.ItemManagerSetupHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The clan menu: 36 member heads per page, then the row with page arrows, clan info, own command items and leave,
 * then the menu bar. The title is the menu name and the page number.
 */
public class OpenClanMenu extends CommunicationTask implements MainMenu {
	private static OpenClanMenu instance;
	/**
	 * Filled once in the constructor, in the order getKeys returns the keys; later config edits
	 * are not picked up.
	 */
	public final List<ClansOwnExecuteCommandContainer> COMMAND_ITEMS = new ArrayList<>();

	public OpenClanMenu() {
		super("OpenClanMenu");
		instance = this;
		ItemManagerSetupHelper setupHelper = new ItemManagerSetupHelper(ClansMain.getInstance().getConfig());
		// getKeys(true) lists nested paths. For "ClanMenu.OwnExecuteCommandItems.Shop.Command",
		// cutting seven characters leaves "ClanMenu.OwnExecuteCommandItems.Shop." with its
		// trailing dot, and that base path is handed to the container.
		for (String key : ClansMain.getInstance().getConfig().getKeys(true))
			if (key.startsWith("ClanMenu.OwnExecuteCommandItems.") && key.endsWith(".Command"))
				COMMAND_ITEMS.add(new ClansOwnExecuteCommandContainer(key.substring(0, key.length() - 7), setupHelper));
	}

	public static OpenClanMenu getInstance() {
		return instance;
	}

	public static void openMenu(Player pPlayer, int pPage) {
		JsonObject jobj = new JsonObject();
		// The task name equals the one passed to super, and executeTask reads the page back from
		// the reply.
		jobj.addProperty("task", "OpenClanMenu");
		jobj.addProperty("page", pPage);
		PartyFriendsAPI.sendMessage(jobj, pPlayer);
	}

	@Override
	public void openMenu(Player pPlayer) {
		openMenu(pPlayer, 0);
	}

	/**
	 * The reply: page, and for a player in a clan clanName, clanTag, isLeader and members (name, uuid, leader, ...).
	 */
	@Override
	public void executeTask(Player pPlayer, JsonObject pJObj) {
		FileConfiguration config = ClansMain.getInstance().getConfig();
		ClanItemsManager items = ClanItemsManager.getInstance();
		// Page is zero-based. With ClanMenu.StartsWithOne, page 0 gets the title "Name 1",
		// otherwise "Name 0".
		int page = pJObj.get("page").getAsInt();
		Inventory inv = Bukkit.createInventory(null, 54, config.getString("ClanMenu.Name") + " " + (page + (config.getBoolean("ClanMenu.StartsWithOne") ? 1 : 0)));
		if (pJObj.has("members")) {
			JsonArray members = pJObj.getAsJsonArray("members");
			// Each page shows members 36·page up to 36·page+35, so page 1 of 80 members shows
			// indices 36 to 71. addItem fills the first empty slot, and the inventory is still
			// empty here, so the heads land in slots 0 to 35.
			for (int i = page * 36; i < members.size() && i < page * 36 + 36; i++)
				inv.addItem(createHead(members.get(i).getAsJsonObject()));
			if (page > 0)
				inv.setItem(36, ItemManager.getInstance().PREVIOUS_PAGE_ITEM);
			// The next arrow appears only if members remain beyond this page: 40 members on page 0
			// give 40 > 36, so slot 44 gets it.
			if (members.size() > page * 36 + 36)
				inv.setItem(44, ItemManager.getInstance().NEXT_PAGE_ITEM);
			// Cloned so that replacing [CLAN] and [TAG] does not change the shared CLAN_INFO item.
			ItemStack info = items.CLAN_INFO.clone();
			ItemMeta meta = info.getItemMeta();
			meta.setDisplayName(meta.getDisplayName().replace("[CLAN]", pJObj.get("clanName").getAsString()).replace("[TAG]", pJObj.get("clanTag").getAsString()));
			info.setItemMeta(meta);
			inv.setItem(38, info);
			// Own command items go into slots 39 to 41, at most three. Leader-only items are
			// skipped for non-leaders without using up a slot, so the next item moves up.
			int slot = 39;
			for (ClansOwnExecuteCommandContainer item : COMMAND_ITEMS)
				if (slot < 42 && (!item.ONLY_VIEWABLE_FOR_LEADERS || pJObj.get("isLeader").getAsBoolean()))
					inv.setItem(slot++, item.ITEM);
			inv.setItem(42, items.LEAVE_CLAN);
		} else
			inv.setItem(22, items.HOW_TO_CREATE_A_CLAN);
		// Runs in both branches, and only when a placeholder is set; slots that already hold an
		// item are kept.
		for (int i = 36; i < 45 && items.CLAN_MENU_PLACEHOLDER != null; i++)
			if (inv.getItem(i) == null)
				inv.setItem(i, items.CLAN_MENU_PLACEHOLDER);
		createMenuBar(pPlayer, inv);
		// The menu is recorded as last opened before the inventory is shown.
		MenuManager.getInstance().setLastOpened(pPlayer, this);
		pPlayer.openInventory(inv);
	}

	/**
	 * The lore is chosen by the member's leader flag. The event fires after the meta is applied
	 * and also receives the member's JSON object.
	 */
	private ItemStack createHead(JsonObject pMember) {
		String name = pMember.get("name").getAsString();
		ItemStack head = new ItemStack(ItemManager.getInstance().PLAYER_HEAD_MATERIAL, 1, (short) 3);
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Collections.singletonList(ClansMain.getInstance().getConfig().getString(pMember.get("leader").getAsBoolean() ? "ClanMenu.Member.Lore.Leader" : "ClanMenu.Member.Lore.Member")));
		BungeecordCommunication.getInstance().SET_HEAD_OWNER.setHeadOwner(meta, name, pMember.get("uuid"));
		head.setItemMeta(meta);
		Bukkit.getPluginManager().callEvent(new HeadCreationEvent(head, pMember));
		return head;
	}
}
