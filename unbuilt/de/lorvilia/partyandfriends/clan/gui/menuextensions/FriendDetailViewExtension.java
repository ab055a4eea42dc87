/*
 * Puts a clan-invite item into the friend detail menu. The slot and item are fixed at
 * construction, and the listener writes them into each newly created detail view.
 */
package de.lorvilia.partyandfriends.clan.gui.menuextensions;

import de.lorvilia.partyandfriendsgui.api.events.creation.menu.FriendDetailViewCreationEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class FriendDetailViewExtension implements Listener {
    private final int INVITE_INTO_CLAN_PLACE;
    private final ItemStack INVITE_INTO_CLAN_ITEM;

    public FriendDetailViewExtension(int pInviteIntoClanPlace, ItemStack pInviteIntoClanItem) {
        INVITE_INTO_CLAN_PLACE = pInviteIntoClanPlace;
        INVITE_INTO_CLAN_ITEM = pInviteIntoClanItem;
    }


    @EventHandler
    public void onDetailViewCreation(FriendDetailViewCreationEvent pEvent) {
        // This replaces whatever the menu already placed in that slot.
        pEvent.getInventory().setItem(INVITE_INTO_CLAN_PLACE, INVITE_INTO_CLAN_ITEM);
    }
}
