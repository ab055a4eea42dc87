// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

public interface TextReplacer {
	String onProecess(PAFPlayer pPlayer, String pMessage);
}
