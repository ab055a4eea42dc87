// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.party;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.main.Main;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A party: a leader, the other members, invitations, bans and the private state (a new party is private).
 */
public class PlayerParty {
	private final List<OnlinePAFPlayer> PLAYERS = new ArrayList<>();
	private final Set<PAFPlayer> BANNED = new HashSet<>();
	private final Set<PAFPlayer> INVITED = new HashSet<>();
	private OnlinePAFPlayer leader;
	private boolean privateState = true;

	public PlayerParty(OnlinePAFPlayer pLeader) {
		leader = pLeader;
	}

	public OnlinePAFPlayer getLeader() {
		return leader;
	}

	public void setLeader(OnlinePAFPlayer pPlayer) {
		PLAYERS.remove(pPlayer);
		PLAYERS.add(0, leader);
		leader = pPlayer;
		sendMessage(message("Party.Command.Leave.NewLeader", pPlayer));
	}

	public List<OnlinePAFPlayer> getPlayers() {
		return new ArrayList<>(PLAYERS);
	}

	public List<OnlinePAFPlayer> getAllPlayers() {
		List<OnlinePAFPlayer> all = getPlayers();
		all.add(0, leader);
		return all;
	}

	public boolean isLeader(OnlinePAFPlayer pPlayer) {
		return leader.equals(pPlayer);
	}

	public boolean isInParty(OnlinePAFPlayer pPlayer) {
		return getAllPlayers().contains(pPlayer);
	}

	public boolean isPrivate() {
		return privateState;
	}

	public void setPrivateState(boolean pPrivate) {
		privateState = pPrivate;
	}

	public boolean isBanned(PAFPlayer pPlayer) {
		return BANNED.contains(pPlayer);
	}

	public void setBanned(PAFPlayer pPlayer, boolean pBanned) {
		if (pBanned)
			BANNED.add(pPlayer);
		else
			BANNED.remove(pPlayer);
	}

	public void invite(PAFPlayer pPlayer) {
		INVITED.add(pPlayer);
	}

	public boolean isInvited(PAFPlayer pPlayer) {
		return INVITED.contains(pPlayer);
	}

	public void addPlayer(OnlinePAFPlayer pPlayer) {
		INVITED.remove(pPlayer);
		PLAYERS.add(pPlayer);
		sendMessage(message("Party.Command.Join.PlayerJoined", pPlayer));
	}

	public void kickPlayer(OnlinePAFPlayer pPlayer) {
		pPlayer.sendMessage(message("Party.Command.Kick.YouWereKicked", pPlayer));
		remove(pPlayer);
		sendMessage(message("Party.Command.Kick.PlayerWasKicked", pPlayer));
	}

	public void leaveParty(OnlinePAFPlayer pPlayer) {
		pPlayer.sendMessage(message("Party.Command.Leave.YouLeftTheParty", pPlayer));
		remove(pPlayer);
		sendMessage(message("Party.Command.Leave.PlayerLeft", pPlayer));
	}

	private void remove(OnlinePAFPlayer pPlayer) {
		if (!isLeader(pPlayer)) {
			PLAYERS.remove(pPlayer);
		} else if (PLAYERS.isEmpty()) {
			PartyManager.getInstance().removeParty(this);
		} else {
			leader = PLAYERS.remove(0);
			sendMessage(message("Party.Command.Leave.NewLeader", leader));
		}
	}

	public void sendMessage(String pMessage) {
		if (PartyManager.getInstance().getParty(leader) == this)
			for (OnlinePAFPlayer player : getAllPlayers())
				player.sendMessage(pMessage);
	}

	private static String message(String pKey, PAFPlayer pPlayer) {
		return Main.getInstance().getMessages().getString("Party.General.PartyPrefix") + Main.getInstance().getMessages().getString(pKey).replace("[PLAYER]", pPlayer.getDisplayName());
	}
}
