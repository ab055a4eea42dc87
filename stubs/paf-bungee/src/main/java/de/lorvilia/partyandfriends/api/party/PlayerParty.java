// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.party;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import java.util.ArrayList;
import java.util.List;

public class PlayerParty {
	private OnlinePAFPlayer leader;
	private final List<OnlinePAFPlayer> PLAYERS = new ArrayList<>();
	private final List<PAFPlayer> INVITED = new ArrayList<>();

	public PlayerParty(OnlinePAFPlayer pLeader) {
		leader = pLeader;
	}

	public boolean isLeader(OnlinePAFPlayer pPlayer) {
		return leader.equals(pPlayer);
	}

	public OnlinePAFPlayer getLeader() {
		return leader;
	}

	public boolean isInParty(PAFPlayer pPlayer) {
		return leader.equals(pPlayer) || PLAYERS.contains(pPlayer);
	}

	/** The members without the leader. */
	public List<OnlinePAFPlayer> getPlayers() {
		return PLAYERS;
	}

	public List<OnlinePAFPlayer> getAllPlayers() {
		List<OnlinePAFPlayer> players = new ArrayList<>(PLAYERS);
		players.add(0, leader);
		return players;
	}

	/** pPlayer must be a member; the old leader becomes one. */
	public void setLeader(OnlinePAFPlayer pPlayer) {
		PLAYERS.set(PLAYERS.indexOf(pPlayer), leader);
		leader = pPlayer;
	}

	/** A leaving leader hands the party to the first member; the last one leaving ends it. */
	public void leaveParty(PAFPlayer pPlayer) {
		if (!leader.equals(pPlayer))
			PLAYERS.remove(pPlayer);
		else if (PLAYERS.isEmpty())
			PartyManager.getInstance().removeParty(this);
		else
			leader = PLAYERS.remove(0);
	}

	public List<PAFPlayer> getInvited() {
		return INVITED;
	}
}
