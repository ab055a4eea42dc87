/*
 * Handles clicks on the leave-clan item. It sends a "LeaveClan" task for the clicking player and
 * closes their inventory, leaving the actual leaving to the receiving side.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriendsgui.api.AdvancedItem;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class LeaveClanClickTask extends InventoryTask {
	public void execute(final InventoryClickEvent pEvent) {
		final JsonObject toSend = new JsonObject();
		toSend.addProperty("task", "LeaveClan");
		PartyFriendsAPI.sendMessage(toSend, (Player) pEvent.getWhoClicked());
		pEvent.getWhoClicked().closeInventory();
	}

	public boolean isApplicable(final InventoryClickEvent pEvent) {
		// The item is compared with the third argument false, unlike the open-clan item, which
		// passes true.
		return AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), ClanItemsManager.getInstance().LEAVE_CLAN, false);
	}
}
