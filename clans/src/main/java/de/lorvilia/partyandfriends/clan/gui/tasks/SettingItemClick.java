/*
 * Reacts to clicks on the clan invite setting items: isApplicable matches the clicked item against
 * three given items, and execute then sends a ChangeClanInviteSetting task message for the
 * clicking player. The same message goes out whichever of the three items was clicked.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriendsgui.api.AdvancedItem;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class SettingItemClick extends InventoryTask {
	/**
	 * Kept as passed in; isApplicable only ever compares the clicked item against these three.
	 */
	private final ItemStack ALL_ITEM;
	private final ItemStack FRIENDS_ITEM;
	private final ItemStack NONE_ITEM;

	public SettingItemClick(ItemStack pAllItem, ItemStack pFriendItem, ItemStack pNoneItem) {
		this.ALL_ITEM = pAllItem;
		this.FRIENDS_ITEM = pFriendItem;
		this.NONE_ITEM = pNoneItem;
	}

	@Override
	public void execute(InventoryClickEvent pEvent) {
		JsonObject toSend = new JsonObject();
		toSend.addProperty("task", "ChangeClanInviteSetting");
		// The clicker is cast to Player, so this assumes a player clicked.
		PartyFriendsAPI.sendMessage(toSend, (Player) pEvent.getWhoClicked());
		// The config flag chooses between closing the inventory and reopening the settings menu.
		if (Main.getInstance().getConfig().getBoolean("Inventories.SettingsMenu.CloseSettingsInventoryAutomatically")) {
			pEvent.getWhoClicked().closeInventory();
		} else {
			// With auto-close off, a click on any of the three items reopens the settings
			// inventory.
			PartyFriendsAPI.openSettingsInventory((Player) pEvent.getWhoClicked());
		}
	}

	@Override
	public boolean isApplicable(InventoryClickEvent pEvent) {
		// Any one of the three matches is enough to run execute.
		return AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), ALL_ITEM, false)
				|| AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), FRIENDS_ITEM, false)
				|| AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), NONE_ITEM, false);
	}
}
