// Stand-in of the PAF core (Spigot edition): parties in memory (written from the callers in this repo).
package de.lorvilia.partyandfriends.party;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PartyManager {
	private static PartyManager instance;
	private final List<Party> PARTIES = new ArrayList<>();

	public PartyManager() {
		instance = this;
	}

	public static PartyManager getInstance() {
		return instance;
	}

	public Party getParty(PAFPlayer pPlayer) {
		for (Party party : PARTIES)
			if (party.MEMBERS.contains(pPlayer))
				return party;
		return null;
	}

	public Party createParty(PAFPlayer pLeader) {
		Party party = new Party(pLeader);
		PARTIES.add(party);
		return party;
	}

	public Party getInvitingParty(PAFPlayer pInvited, PAFPlayer pLeader) {
		for (Party party : PARTIES)
			if (party.getLeader().equals(pLeader) && party.INVITED.contains(pInvited))
				return party;
		return null;
	}

	public void leave(PAFPlayer pPlayer) {
		Party party = getParty(pPlayer);
		if (party == null)
			return;
		party.MEMBERS.remove(pPlayer);
		if (party.MEMBERS.size() < 2)
			PARTIES.remove(party);
	}

	public static class Party {
		private final List<PAFPlayer> MEMBERS = new ArrayList<>();
		private final Set<PAFPlayer> INVITED = new HashSet<>();

		private Party(PAFPlayer pLeader) {
			MEMBERS.add(pLeader);
		}

		public PAFPlayer getLeader() {
			return MEMBERS.get(0);
		}

		public List<PAFPlayer> getMembers() {
			return MEMBERS;
		}

		public void setLeader(PAFPlayer pPlayer) {
			MEMBERS.remove(pPlayer);
			MEMBERS.add(0, pPlayer);
		}

		public boolean invite(PAFPlayer pPlayer) {
			return !MEMBERS.contains(pPlayer) && INVITED.add(pPlayer);
		}

		public void join(PAFPlayer pPlayer) {
			INVITED.remove(pPlayer);
			MEMBERS.add(pPlayer);
		}
	}
}
