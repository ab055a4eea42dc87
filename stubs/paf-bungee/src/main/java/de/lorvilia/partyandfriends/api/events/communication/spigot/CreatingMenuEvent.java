// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.events.communication.spigot;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import net.md_5.bungee.api.plugin.Cancellable;
import net.md_5.bungee.api.plugin.Event;

/**
 * Fired when the GUI of a server asks for a menu; when cancelled, the core does not open its inventory menu.
 */
public class CreatingMenuEvent extends Event implements Cancellable {
	public final OnlinePAFPlayer PLAYER;
	public final String MENU_IDENTIFIER;
	private boolean cancelled;

	public CreatingMenuEvent(OnlinePAFPlayer pPlayer, String pMenuIdentifier) {
		PLAYER = pPlayer;
		MENU_IDENTIFIER = pMenuIdentifier;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean pCancelled) {
		cancelled = pCancelled;
	}
}
