/*
 * Cancellable Bukkit event for a player setting a clan's tag, carrying the player, the clan and
 * the proposed tag. The cancel flag starts false, and any listener can change it with
 * setCancelled. The last value set is what isCancelled returns to the code that fired the event.
 */
package de.lorvilia.partyandfriends.clan.api.events;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ClanTagSetEvent extends Event implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Clan CLAN;
    /**
     * Stored exactly as passed to the constructor; nothing in this class checks its length or
     * format.
     */
    private final String NEW_CLAN_TAG;
    private final OnlinePAFPlayer PLAYER;
    private boolean cancelled = false;

    public ClanTagSetEvent(OnlinePAFPlayer pPlayer, Clan pClan, String pNewClanTag) {
        CLAN = pClan;
        PLAYER = pPlayer;
        NEW_CLAN_TAG = pNewClanTag;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    public String getNewClanTag() {
        return NEW_CLAN_TAG;
    }

    public Clan getClan() {
        return CLAN;
    }

    public OnlinePAFPlayer getPlayer() {
        return PLAYER;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean b) {
        this.cancelled = b;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
