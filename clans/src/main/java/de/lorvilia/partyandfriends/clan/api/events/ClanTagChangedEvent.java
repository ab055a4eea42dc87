/*
 * Non-cancellable Bukkit event that names a clan whose tag changed; it carries only the clan and
 * no old or new tag value.
 */
package de.lorvilia.partyandfriends.clan.api.events;

import de.lorvilia.partyandfriends.clan.api.Clan;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ClanTagChangedEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Clan CLAN;

    public ClanTagChangedEvent(Clan pClan) {
        this.CLAN = pClan;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    public Clan getClan() {
        return CLAN;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
