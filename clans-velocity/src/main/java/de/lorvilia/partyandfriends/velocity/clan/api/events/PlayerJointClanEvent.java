/*
 * Fired by MySQLClan.acceptRequest after the player row is inserted. The cast in getPlayer holds
 * because the constructor accepts only an OnlinePAFPlayer.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.events;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;

public class PlayerJointClanEvent extends PlayerClanInteractEvent {

	public PlayerJointClanEvent(Clan pClan, OnlinePAFPlayer pPlayer) {
		super(pClan, pPlayer);
	}

	@Override
	public OnlinePAFPlayer getPlayer() {
		return (OnlinePAFPlayer) super.getPlayer();
	}
}
