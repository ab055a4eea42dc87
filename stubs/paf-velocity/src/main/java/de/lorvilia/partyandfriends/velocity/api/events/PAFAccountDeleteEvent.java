// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.events;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;

/**
 * Fired when the core deletes the account of a player.
 */
public class PAFAccountDeleteEvent {
	private final PAFPlayer ACCOUNT;

	public PAFAccountDeleteEvent(PAFPlayer pAccount) {
		ACCOUNT = pAccount;
	}

	public PAFPlayer getAccountToDelete() {
		return ACCOUNT;
	}
}
