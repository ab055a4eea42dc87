// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.pafplayers.mysql;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.pafplayers.manager.PAFPlayerManagerMySQL;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.api.party.PartyManager;
import de.lorvilia.partyandfriends.api.party.PlayerParty;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.chat.ComponentSerializer;
import net.md_5.bungee.protocol.packet.Chat;

/**
 * A player by id; settings worths (unset = 0) and friendships of every player are kept in memory.
 */
public class PAFPlayerMySQL implements PAFPlayer {
	private static final Map<Integer, Map<Integer, Integer>> SETTINGS = new ConcurrentHashMap<>();
	private static final Map<Integer, Set<Integer>> FRIENDS = new ConcurrentHashMap<>();
	/** Receiver id to the ids of the senders, oldest request first. */
	private static final Map<Integer, Set<Integer>> REQUESTS = new ConcurrentHashMap<>();
	private static final Map<Integer, Long> LAST_ONLINE = new ConcurrentHashMap<>();
	private final int ID;
	private final String NAME;

	public PAFPlayerMySQL(int pID, String pName) {
		ID = pID;
		NAME = pName;
	}

	public int getPlayerID() {
		return ID;
	}

	public String getName() {
		return NAME;
	}

	public String getDisplayName() {
		return NAME;
	}

	public PAFPlayer getPAFPlayer() {
		return this;
	}

	public int getSettingsWorth(int pSettingsID) {
		return SETTINGS.getOrDefault(ID, Map.of()).getOrDefault(pSettingsID, 0);
	}

	public void setSetting(int pSettingsID, int pWorth) {
		SETTINGS.computeIfAbsent(ID, k -> new ConcurrentHashMap<>()).put(pSettingsID, pWorth);
	}

	public int changeSettingsWorth(int pSettingsID) {
		int worth = getSettingsWorth(pSettingsID) == 0 ? 1 : 0;
		SETTINGS.computeIfAbsent(ID, k -> new ConcurrentHashMap<>()).put(pSettingsID, worth);
		return worth;
	}

	public List<PAFPlayer> getFriends() {
		List<PAFPlayer> friends = new ArrayList<>();
		for (int id : FRIENDS.getOrDefault(ID, Set.of()))
			friends.add(((PAFPlayerManagerMySQL) PAFPlayerManager.getInstance()).getPlayer(id));
		return friends;
	}

	public boolean isAFriendOf(PAFPlayer pPlayer) {
		return FRIENDS.getOrDefault(ID, Set.of()).contains(((PAFPlayerMySQL) pPlayer.getPAFPlayer()).ID);
	}

	public List<PAFPlayer> getRequests() {
		List<PAFPlayer> requests = new ArrayList<>();
		for (int id : REQUESTS.getOrDefault(ID, Set.of()))
			requests.add(((PAFPlayerManagerMySQL) PAFPlayerManager.getInstance()).getPlayer(id));
		return requests;
	}

	/** A request of pSender to this player. */
	public void addRequest(PAFPlayer pSender) {
		REQUESTS.computeIfAbsent(ID, k -> new LinkedHashSet<>()).add(((PAFPlayerMySQL) pSender.getPAFPlayer()).ID);
	}

	public boolean removeRequest(PAFPlayer pSender) {
		return REQUESTS.getOrDefault(ID, new LinkedHashSet<>()).remove(((PAFPlayerMySQL) pSender.getPAFPlayer()).ID);
	}

	public void removeFriend(PAFPlayer pPlayer) {
		int other = ((PAFPlayerMySQL) pPlayer.getPAFPlayer()).ID;
		FRIENDS.getOrDefault(ID, new LinkedHashSet<>()).remove(other);
		FRIENDS.getOrDefault(other, new LinkedHashSet<>()).remove(ID);
	}

	public long getLastOnline() {
		return LAST_ONLINE.getOrDefault(ID, 0L);
	}

	public void setLastOnline(long pTime) {
		LAST_ONLINE.put(ID, pTime);
	}

	public void addFriend(PAFPlayer pPlayer) {
		int other = ((PAFPlayerMySQL) pPlayer.getPAFPlayer()).ID;
		FRIENDS.computeIfAbsent(ID, k -> new LinkedHashSet<>()).add(other);
		FRIENDS.computeIfAbsent(other, k -> new LinkedHashSet<>()).add(ID);
	}

	/** Offline players receive nothing. */
	public void sendMessage(String pMessage) {
	}

	@Override
	public boolean equals(Object pOther) {
		return pOther instanceof PAFPlayer && ((PAFPlayerMySQL) ((PAFPlayer) pOther).getPAFPlayer()).ID == ID;
	}

	@Override
	public int hashCode() {
		return ID;
	}

	public static class Online extends PAFPlayerMySQL implements OnlinePAFPlayer {
		private final ProxiedPlayer PLAYER;

		public Online(int pID, ProxiedPlayer pPlayer) {
			super(pID, pPlayer.getName());
			PLAYER = pPlayer;
		}

		public ProxiedPlayer getPlayer() {
			return PLAYER;
		}

		public UUID getUniqueId() {
			return PLAYER.getUniqueId();
		}

		public PlayerParty getParty() {
			return PartyManager.getInstance().getParty(this);
		}

		@Override
		public void sendMessage(String pMessage) {
			PLAYER.sendMessage(pMessage);
		}

		/** Printed as the component's text, with the command it suggests or runs on click. */
		public void sendPacket(Chat pPacket) {
			StringBuilder text = new StringBuilder();
			for (BaseComponent component : ComponentSerializer.parse(pPacket.getMessage())) {
				text.append(component.toLegacyText());
				ClickEvent click = component.getClickEvent();
				if (click != null)
					text.append(" {click: ").append(click.getValue()).append("}");
			}
			PLAYER.sendMessage(text.toString());
		}

		public boolean hasPermission(String pPermission) {
			return PLAYER.hasPermission(pPermission);
		}
	}
}
