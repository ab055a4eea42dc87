/*
 * Bukkit event for a message an online player sends to a clan; it adds the target clan to the
 * shared message event. The static handler list and getHandlers return the same object, as
 * Bukkit's event registration requires.
 */
package de.lorvilia.partyandfriends.clan.api.events;

import de.lorvilia.partyandfriends.api.events.message.SimpleMessageEvent;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;

import org.bukkit.event.HandlerList;

public class ClanMessageEvent extends SimpleMessageEvent {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Clan CLAN;

    public ClanMessageEvent(Clan pClan, String pMessage, OnlinePAFPlayer pSender) {
        super(pSender, pMessage);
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
