/*
 * Adds the clan invite item to friend and party detail views, each at its own slot given to the
 * constructor. It is skipped when the matching Disabled flag in the clans config is set.
 */
package de.lorvilia.partyandfriends.clan.gui.menuextensions;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.FriendDetailViewCreationEvent;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.PartyDetailViewCreationEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DetailViewExtension implements Listener {
    private final int FRIEND_INVITE_INTO_CLAN_PLACE;
    private final int PARTY_INVITE_INTO_CLAN_PLACE;

    public DetailViewExtension(int pFriendInviteIntoClanPlace, int pPartyInviteIntoClanPlace) {
        FRIEND_INVITE_INTO_CLAN_PLACE = pFriendInviteIntoClanPlace;
        PARTY_INVITE_INTO_CLAN_PLACE = pPartyInviteIntoClanPlace;
    }

    @EventHandler
    public void onFriendDetailViewCreation(FriendDetailViewCreationEvent pEvent) {
        // Both flags sit under the FriendDetailViewMenu section, the party flag included. The
        // config is read on each event rather than cached in a field.
        if (!ClansMain.getInstance().getConfig().getBoolean("FriendDetailViewMenu.InviteIntoClanItem.DisabledFriends"))
            pEvent.getInventory().setItem(FRIEND_INVITE_INTO_CLAN_PLACE, ClanItemsManager.getInstance().CLAN_INVITE_ITEM);
    }

    @EventHandler
    public void onPartyDetailViewCreation(PartyDetailViewCreationEvent pEvent) {
        // The party view places the same shared CLAN_INVITE_ITEM from ClanItemsManager, only at a
        // different slot.
        if (!ClansMain.getInstance().getConfig().getBoolean("FriendDetailViewMenu.InviteIntoClanItem.DisabledParty"))
            pEvent.getInventory().setItem(PARTY_INVITE_INTO_CLAN_PLACE, ClanItemsManager.getInstance().CLAN_INVITE_ITEM);
    }
}
