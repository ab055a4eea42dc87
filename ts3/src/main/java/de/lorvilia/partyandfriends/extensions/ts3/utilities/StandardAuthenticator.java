/*
 * Links TeamSpeak users to players through the database connection held by TS3UserManager, in both
 * directions. getPAFPlayer looks up the stored player ID for a TeamSpeak unique identifier.
 * getTSUniqueId does the reverse using the player's numeric ID.
 */
package de.lorvilia.partyandfriends.extensions.ts3.utilities;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.extensions.ts3.api.authentication.Authenticator;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;
import de.lorvilia.partyandfriends.pafplayers.manager.PAFPlayerManagerMySQL;
import de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL;

public class StandardAuthenticator implements Authenticator {
	@Override
	public PAFPlayer getPAFPlayer(TS3User pUser) {
		Integer playerId = TS3UserManager.getInstance().getConnection().getPlayerId(pUser.getUniqueIdentifier());
		if (playerId == null) {
			// A TeamSpeak user with no stored link maps to no player.
			return null;
		}
		// The cast requires the MySQL player manager; with any other manager it throws
		// ClassCastException.
		return ((PAFPlayerManagerMySQL) PAFPlayerManager.getInstance()).getPlayer(playerId);
	}

	@Override
	public String getTSUniqueId(PAFPlayer pPlayer) {
		// The numeric player ID comes from the MySQL player object, so the player must be backed
		// by PAFPlayerMySQL.
		return TS3UserManager.getInstance().getConnection().getTSUniqueId(((PAFPlayerMySQL) pPlayer.getPAFPlayer()).getPlayerID());
	}
}
