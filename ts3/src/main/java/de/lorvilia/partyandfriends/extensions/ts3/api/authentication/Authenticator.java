package de.lorvilia.partyandfriends.extensions.ts3.api.authentication;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;

/**
 * Resolves a TS user to the linked player and back; null when not linked.
 */
public interface Authenticator {
	PAFPlayer getPAFPlayer(TS3User pUser);

	String getTSUniqueId(PAFPlayer pPlayer);
}
