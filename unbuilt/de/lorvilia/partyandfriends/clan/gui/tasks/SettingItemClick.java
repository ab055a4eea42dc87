/*
 * Handles clicks on the three clan-invite setting items: isApplicable picks out those clicks, and
 * execute sends a "ChangeClanInviteSetting" task message for the clicking player, then closes or
 * reopens the settings inventory.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriendsgui.Main;
import de.lorvilia.partyandfriendsgui.api.AdvancedItem;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class SettingItemClick extends InventoryTask {
    /**
     * Compared against the clicked item in isApplicable and, for the friends item, in execute.
     */
    private final ItemStack ALL_ITEM;
    private final ItemStack FRIENDS_ITEM;
    private final ItemStack NONE_ITEM;

    public SettingItemClick(ItemStack pAllItem, ItemStack pFriendItem, ItemStack pNoneItem) {
        ALL_ITEM = pAllItem;
        FRIENDS_ITEM = pFriendItem;
        NONE_ITEM = pNoneItem;
    }

    public void execute(final InventoryClickEvent pEvent) {
        // The message names only the task, not which item was clicked.
        JsonObject toSend = new JsonObject();
        toSend.addProperty("task", "ChangeClanInviteSetting");
        PartyFriendsAPI.sendMessage(toSend, ((Player) pEvent.getWhoClicked()));
        // When this config flag is true, the inventory closes for any matching item and nothing is
        // reopened.
        if (Main.getInstance().getConfig().getBoolean("Inventories.SettingsMenu.CloseSettingsInventoryAutomatically"))
            pEvent.getWhoClicked().closeInventory();
        else if (AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), FRIENDS_ITEM, false)) {
            // Opened now and again two ticks later; the all and none items trigger neither.
            PartyFriendsAPI.openSettingsInventory(((Player) pEvent.getWhoClicked()));
            // Reopen a little later so the inventory reflects the changed setting
            Bukkit.getScheduler().runTaskLaterAsynchronously(Main.getInstance(),
                    () -> PartyFriendsAPI.openSettingsInventory(((Player) pEvent.getWhoClicked())),
                    2L);
        }
    }

    /**
     * True when the clicked item matches any of the three setting items.
     */
    public boolean isApplicable(InventoryClickEvent pEvent) {
        return AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), ALL_ITEM, false) ||
                AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), FRIENDS_ITEM, false)
                || AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), NONE_ITEM, false);
    }
}
