/*
 * Event for a player leaving a clan; the player may be offline.
 */
package de.lorvilia.partyandfriends.clan.api.events;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;

public class PlayerLeftClanEvent extends PlayerClanInteractEvent {

    public PlayerLeftClanEvent(Clan pClan, PAFPlayer pPlayer) {
        super(pClan, pPlayer);
    }
}
