/*
 * Base of the join and leave events, holding the clan and the player. Subclasses may narrow the
 * player type, as PlayerJointClanEvent does.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.events;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;

public abstract class PlayerClanInteractEvent {
	private final Clan CLAN;
	private final PAFPlayer PLAYER;

	public PlayerClanInteractEvent(Clan pClan, PAFPlayer pPlayer) {
		this.CLAN = pClan;
		this.PLAYER = pPlayer;
	}

	public Clan getClan() {
		return CLAN;
	}

	public PAFPlayer getPlayer() {
		return PLAYER;
	}
}
