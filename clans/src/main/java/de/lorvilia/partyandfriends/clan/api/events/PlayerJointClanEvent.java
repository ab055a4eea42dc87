/*
 * Event for a player joining a clan; the constructor accepts only an online player, so the cast in
 * getPlayer always succeeds.
 */
package de.lorvilia.partyandfriends.clan.api.events;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;

public class PlayerJointClanEvent extends PlayerClanInteractEvent {

    public PlayerJointClanEvent(Clan pClan, OnlinePAFPlayer pPlayer) {
        super(pClan, pPlayer);
    }

    @Override
    public OnlinePAFPlayer getPlayer() {
        return (OnlinePAFPlayer) super.getPlayer();
    }
}
