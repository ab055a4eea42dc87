// Stand-in of the PAF core (Spigot edition): the account behind a PAFPlayer (written from the callers in this repo).
package de.lorvilia.partyandfriends.pafplayers.mysql;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import java.util.UUID;

public class PAFPlayerMySQL implements PAFPlayer {
	private final int ID;
	private final UUID UNIQUE_ID;
	private final String NAME;

	public PAFPlayerMySQL(int pID, UUID pUniqueId, String pName) {
		ID = pID;
		UNIQUE_ID = pUniqueId;
		NAME = pName;
	}

	public UUID getUniqueId() {
		return UNIQUE_ID;
	}

	public int getID() {
		return ID;
	}

	public String getName() {
		return NAME;
	}

	@Override
	public boolean equals(Object pOther) {
		return pOther instanceof PAFPlayer && (ID > 0 ? ID == ((PAFPlayer) pOther).getID() : NAME.equalsIgnoreCase(((PAFPlayer) pOther).getName()));
	}

	@Override
	public int hashCode() {
		return ID;
	}
}
