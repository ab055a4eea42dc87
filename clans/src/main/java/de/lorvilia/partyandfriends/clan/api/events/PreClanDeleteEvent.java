/*
 * Cancellable Bukkit event carrying a clan and a cancel flag that starts false. A listener that
 * calls setCancelled(true) marks the deletion as vetoed for whoever reads isCancelled after the
 * event has been dispatched.
 */
package de.lorvilia.partyandfriends.clan.api.events;

import de.lorvilia.partyandfriends.clan.api.Clan;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PreClanDeleteEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();
    private final Clan CLAN;
    private boolean isCancelled = false;

    public PreClanDeleteEvent(Clan pClan) {
        this.CLAN = pClan;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    public Clan getClan() {
        return CLAN;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    public void setCancelled(boolean b) {
        this.isCancelled = b;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
