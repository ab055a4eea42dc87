/*
 * Fired by MySQLClan.removeFromClan after the row is deleted. The player may be offline, so the
 * type stays PAFPlayer.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.events;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;

public class PlayerLeftClanEvent extends PlayerClanInteractEvent {

	public PlayerLeftClanEvent(Clan pClan, PAFPlayer pPlayer) {
		super(pClan, pPlayer);
	}
}
