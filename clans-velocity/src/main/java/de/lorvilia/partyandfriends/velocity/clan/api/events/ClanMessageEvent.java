/*
 * A SimpleMessageEvent that also carries the clan; it is built from the clan, the message text and
 * the sending player.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.events;

import de.lorvilia.partyandfriends.velocity.api.events.message.SimpleMessageEvent;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;

public class ClanMessageEvent extends SimpleMessageEvent {
	/**
	 * Set once in the constructor; the sender and the message go to the superclass instead.
	 */
	private final Clan CLAN;

	public ClanMessageEvent(Clan pClan, String pMessage, OnlinePAFPlayer pSender) {
		super(pSender, pMessage);
		this.CLAN = pClan;
	}

	public Clan getClan() {
		return CLAN;
	}
}
