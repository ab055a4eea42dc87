// Stand-in of the PAF core (Spigot edition): the view of a party the extensions use (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.party;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.party.PartyManager;

import java.util.ArrayList;
import java.util.List;

public class PlayerParty {
	private final PartyManager.Party PARTY;

	public PlayerParty(PartyManager.Party pParty) {
		PARTY = pParty;
	}

	public boolean isLeader(OnlinePAFPlayer pPlayer) {
		return PARTY.getLeader().equals(pPlayer);
	}

	public OnlinePAFPlayer getLeader() {
		return PAFPlayerManager.getInstance().getOnlinePlayer(PARTY.getLeader());
	}

	/**
	 * The members without the leader.
	 */
	public List<OnlinePAFPlayer> getPlayers() {
		List<OnlinePAFPlayer> players = getAllPlayers();
		players.remove(0);
		return players;
	}

	public List<OnlinePAFPlayer> getAllPlayers() {
		List<OnlinePAFPlayer> players = new ArrayList<>();
		for (PAFPlayer member : PARTY.getMembers())
			players.add(PAFPlayerManager.getInstance().getOnlinePlayer(member));
		return players;
	}
}
