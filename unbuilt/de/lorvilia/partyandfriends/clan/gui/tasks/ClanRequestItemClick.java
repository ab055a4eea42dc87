/*
 * Opens the clan request menu when its item is clicked in the friends menu. isApplicable matches
 * the clicked item against the stored one, and execute then sends a JSON message naming the task
 * for the clicking player.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.inventory.PAFClickManager;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;
import de.lorvilia.partyandfriendsgui.inventory.tasks.inventoryassignment.FriendsMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ClanRequestItemClick extends InventoryTask {
    private final ItemStack CLAN_REQUEST_ITEM;


    public ClanRequestItemClick(ItemStack pClanRequestItem) {
        CLAN_REQUEST_ITEM = pClanRequestItem;
        // Registering here means that constructing the object is enough to register the task, and
        // each new instance adds another task.
        PAFClickManager.getInstance().getTask(FriendsMenu.class).addTask(this);
    }

    @Override
    public void execute(InventoryClickEvent pEvent) {
        JsonObject jobj = new JsonObject();
        jobj.addProperty("task", "OpenClanRequestMenu");
        PartyFriendsAPI.sendMessage(jobj, (Player) pEvent.getWhoClicked());
    }

    @Override
    public boolean isApplicable(InventoryClickEvent pEvent) {
        // ItemStack.equals also compares amount and metadata, so only an exact copy matches.
        return pEvent.getCurrentItem().equals(CLAN_REQUEST_ITEM);
    }
}
