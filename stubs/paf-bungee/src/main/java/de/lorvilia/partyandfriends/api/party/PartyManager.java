// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.party;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import java.util.ArrayList;
import java.util.List;

public class PartyManager {
	private static PartyManager instance;
	private final List<PlayerParty> PARTIES = new ArrayList<>();

	public PartyManager() {
		instance = this;
	}

	public static PartyManager getInstance() {
		return instance;
	}

	public PlayerParty getParty(PAFPlayer pPlayer) {
		for (PlayerParty party : PARTIES)
			if (party.isInParty(pPlayer))
				return party;
		return null;
	}

	public void removeParty(PlayerParty pParty) {
		PARTIES.remove(pParty);
	}

	public PlayerParty createParty(OnlinePAFPlayer pLeader) {
		PlayerParty party = new PlayerParty(pLeader);
		PARTIES.add(party);
		return party;
	}
}
