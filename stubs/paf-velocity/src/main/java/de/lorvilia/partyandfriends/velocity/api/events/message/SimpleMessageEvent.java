// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.events.message;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

public class SimpleMessageEvent {
	private final OnlinePAFPlayer SENDER;
	private final String MESSAGE;

	public SimpleMessageEvent(OnlinePAFPlayer pSender, String pMessage) {
		SENDER = pSender;
		MESSAGE = pMessage;
	}

	public OnlinePAFPlayer getSender() {
		return SENDER;
	}

	public String getMessage() {
		return MESSAGE;
	}
}
