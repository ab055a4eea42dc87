/*
 * Handles clicks in the clan menu and in the member detail view. Both isApplicable and execute
 * call getAction, which maps the clicked item to an action. A member head opens a small detail
 * view titled with that member's name. The invite, make-leader and kick items send a task to the
 * party and friends side, with the inventory title as the player, and own command items run their
 * command as the clicking player.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanMenu;
import de.lorvilia.partyandfriends.clan.gui.utilities.ClansOwnExecuteCommandContainer;
import de.lorvilia.partyandfriendsgui.api.AdvancedItem;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;
import de.lorvilia.partyandfriendsgui.manager.ItemManager;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Clicks in the clan menu (a member head opens the member detail view, an own command item runs its command) and on
 * the invite, make-leader and kick items of the detail views, whose title is the name of the player they show.
 */
public class ClanMenuClickTask extends InventoryTask {
	@Override
	public void execute(InventoryClickEvent pEvent) {
		Player player = (Player) pEvent.getWhoClicked();
		String action = getAction(pEvent);
		// The empty action means a member head. Its skull owner name becomes the title of the
		// detail view, which later clicks send as the player.
		if (action.isEmpty()) {
			openDetailView(player, ((SkullMeta) pEvent.getCurrentItem().getItemMeta()).getOwner());
			return;
		}
		// Closed before both the command and the message, so the menu is gone in either case.
		player.closeInventory();
		if (action.startsWith("/")) {
			// substring(1) drops the "/" marker added in getAction, and the command runs with the
			// player as sender.
			Bukkit.getServer().getCommandMap().dispatch(player, action.substring(1));
			return;
		}
		JsonObject toSend = new JsonObject();
		toSend.addProperty("task", action);
		toSend.addProperty("player", pEvent.getInventory().getTitle());
		PartyFriendsAPI.sendMessage(toSend, player);
	}

	@Override
	public boolean isApplicable(InventoryClickEvent pEvent) {
		return pEvent.getCurrentItem() != null && getAction(pEvent) != null;
	}

	/**
	 * The task to send, "/" and a command to run, "" to open the member detail view, or null.
	 */
	private String getAction(InventoryClickEvent pEvent) {
		ItemStack item = pEvent.getCurrentItem();
		ClanItemsManager items = ClanItemsManager.getInstance();
		// These three checks come before the title check, so these items act in any inventory,
		// including the friend and party detail views, whose title is the shown player's name.
		if (AdvancedItem.itemsAreEqual(item, items.CLAN_INVITE_ITEM, false))
			return "InviteIntoClan";
		if (AdvancedItem.itemsAreEqual(item, items.MAKE_CLAN_LEADER_ITEM, false))
			return "MakeClanLeader";
		if (AdvancedItem.itemsAreEqual(item, items.KICK_FROM_CLAN_ITEM, false))
			return "KickFromClan";
		// Pattern.quote makes the configured name match literally, and " \d+" requires a space and
		// the page number, the title OpenClanMenu builds.
		if (!pEvent.getInventory().getTitle().matches(Pattern.quote(ClansMain.getInstance().getConfig().getString("ClanMenu.Name")) + " \\d+"))
			return null;
		// Any item of the head material in the clan menu counts as a member head.
		if (item.getType() == ItemManager.getInstance().PLAYER_HEAD_MATERIAL)
			return "";
		for (ClansOwnExecuteCommandContainer commandItem : OpenClanMenu.getInstance().COMMAND_ITEMS)
			if (AdvancedItem.itemsAreEqual(item, commandItem.ITEM, false))
				return "/" + commandItem.COMMAND;
		return null;
	}

	private void openDetailView(Player pPlayer, String pMember) {
		ClanItemsManager items = ClanItemsManager.getInstance();
		// The member name is the title, so the make-leader and kick clicks in this view send it as
		// the player.
		Inventory inv = Bukkit.createInventory(null, 27, pMember);
		inv.setItem(11, items.MAKE_CLAN_LEADER_ITEM);
		inv.setItem(15, items.KICK_FROM_CLAN_ITEM);
		for (int i = 0; i < 27 && items.CLAN_PLAYER_DETAIL_VIEW_PLACEHOLDER != null; i++)
			if (inv.getItem(i) == null)
				inv.setItem(i, items.CLAN_PLAYER_DETAIL_VIEW_PLACEHOLDER);
		pPlayer.openInventory(inv);
	}
}
