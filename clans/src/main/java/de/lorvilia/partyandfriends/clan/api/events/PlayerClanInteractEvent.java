/*
 * Abstract base for events in which a player and a clan interact, holding both in final fields.
 * Its single static handler list is also returned for any subclass that does not declare its own,
 * such as the join and leave events.
 */
package de.lorvilia.partyandfriends.clan.api.events;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class PlayerClanInteractEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Clan CLAN;
    private final PAFPlayer PLAYER;

    public PlayerClanInteractEvent(Clan pClan, PAFPlayer pPlayer) {
        this.CLAN = pClan;
        this.PLAYER = pPlayer;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    public Clan getClan() {
        return CLAN;
    }

    public PAFPlayer getPlayer() {
        return PLAYER;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
