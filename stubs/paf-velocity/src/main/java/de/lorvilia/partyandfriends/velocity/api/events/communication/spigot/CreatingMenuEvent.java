// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.events.communication.spigot;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

/**
 * Fired when the GUI on a server asks for a menu; a listener that shows the menu itself cancels it.
 */
public class CreatingMenuEvent {
	public final OnlinePAFPlayer PLAYER;
	public final String MENU_IDENTIFIER;
	private boolean cancelled;

	public CreatingMenuEvent(OnlinePAFPlayer pPlayer, String pMenuIdentifier) {
		PLAYER = pPlayer;
		MENU_IDENTIFIER = pMenuIdentifier;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean pCancelled) {
		cancelled = pCancelled;
	}
}
