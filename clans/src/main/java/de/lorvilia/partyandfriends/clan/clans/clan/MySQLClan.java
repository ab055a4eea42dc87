/*
 * Implements Clan by holding only a clan id and asking the shared ClanConnection on each call, so
 * nothing is cached and two instances for the same id read the same rows. Changes that matter to
 * other plugins fire events through BukkitBungeeAdapter: joining, leaving, tag changes and a
 * cancellable event before deletion. Equality and hash code use the id alone.
 */
package de.lorvilia.partyandfriends.clan.clans.clan;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.events.ClanTagChangedEvent;
import de.lorvilia.partyandfriends.clan.api.events.PlayerJointClanEvent;
import de.lorvilia.partyandfriends.clan.api.events.PlayerLeftClanEvent;
import de.lorvilia.partyandfriends.clan.api.events.PreClanDeleteEvent;
import de.lorvilia.partyandfriends.clan.clans.ClanConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.TextComponent;

/**
 * A clan kept in the clan tables; every call reads or writes them, so instances can be made freely.
 */
public class MySQLClan implements Clan {
	private final int CLAN_ID;

	public MySQLClan(int pClanID) {
		CLAN_ID = pClanID;
	}

	private ClanConnection connection() {
		return ClansMain.getInstance().getConnection();
	}

	private List<PAFPlayer> toPlayers(List<String> pUniqueIds) {
		List<PAFPlayer> players = new ArrayList<>();
		for (String uuid : pUniqueIds)
			players.add(PAFPlayerManager.getInstance().getPlayer(UUID.fromString(uuid)));
		return players;
	}

	@Override
	public int getClanID() {
		return CLAN_ID;
	}

	@Override
	public String getClanName() {
		return connection().getClanName(CLAN_ID);
	}

	@Override
	public String getClanTag() {
		return connection().getClanTag(CLAN_ID);
	}

	@Override
	public Character getClanColor() {
		String color = connection().getClanColor(CLAN_ID);
		return color == null || color.isEmpty() ? null : color.charAt(0);
	}

	@Override
	public boolean isLeader(PAFPlayer pPlayer) {
		// Compares the player's UUID string with the stored leader UUIDs, which ClanConnection
		// writes in the same String.valueOf form.
		return connection().getPlayers(CLAN_ID, true).contains(String.valueOf(pPlayer.getUniqueId()));
	}

	@Override
	public boolean contains(PAFPlayer pPlayer) {
		// Accounts that do not exist count as outside every clan before any query is made.
		return pPlayer.doesExist() && connection().getClanIDOfPlayer(pPlayer) == CLAN_ID;
	}

	@Override
	public List<PAFPlayer> getLeaders() {
		return toPlayers(connection().getPlayers(CLAN_ID, true));
	}

	@Override
	public List<PAFPlayer> getMembers() {
		return toPlayers(connection().getPlayers(CLAN_ID, false));
	}

	@Override
	public List<PAFPlayer> getAllPlayers() {
		// getLeaders returns a new list, so members can be appended to it; leaders come first.
		List<PAFPlayer> players = getLeaders();
		players.addAll(getMembers());
		return players;
	}

	@Override
	public int getSize() {
		// Two queries, one for leaders and one for members, since players are stored split by the
		// leader flag.
		return connection().getPlayers(CLAN_ID, true).size() + connection().getPlayers(CLAN_ID, false).size();
	}

	@Override
	public int getSettingsValue(int pSettingsID) {
		return connection().getSettingsWorth(CLAN_ID, pSettingsID);
	}

	@Override
	public void setSettingsValue(int pSettingsID, int pValue) {
		connection().setSettingsWorth(CLAN_ID, pSettingsID, pValue);
	}

	@Override
	public boolean isInvited(PAFPlayer pPlayer) {
		return connection().isInvited(CLAN_ID, pPlayer);
	}

	@Override
	public void invite(PAFPlayer pPlayer) {
		connection().addRequest(CLAN_ID, pPlayer);
	}

	@Override
	public void removeRequest(PAFPlayer pPlayer) {
		connection().removeRequest(CLAN_ID, pPlayer);
	}

	@Override
	public void acceptRequest(OnlinePAFPlayer pPlayer) {
		// The invitation is dropped before the player row is inserted, and the join event fires
		// last.
		connection().removeRequest(CLAN_ID, pPlayer);
		connection().addPlayer(CLAN_ID, pPlayer, false);
		BukkitBungeeAdapter.getInstance().callEvent(new PlayerJointClanEvent(this, pPlayer));
	}

	@Override
	public void sendMessage(TextComponent pMessage) {
		for (PAFPlayer player : getAllPlayers()) {
			OnlinePAFPlayer online = PAFPlayerManager.getInstance().getOnlinePlayer(player);
			// Players not online come back as null and are skipped.
			if (online != null)
				online.sendMessage(pMessage);
		}
	}

	@Override
	public void addLeader(PAFPlayer pPlayer) {
		connection().setLeader(pPlayer, true);
	}

	/**
	 * When the last leader goes, the first member becomes leader; a clan left empty is deleted.
	 */
	@Override
	public void removeFromClan(PAFPlayer pPlayer) {
		// Read before removal, because afterwards the player has no row to check.
		boolean wasLeader = isLeader(pPlayer);
		connection().removePlayer(pPlayer);
		BukkitBungeeAdapter.getInstance().callEvent(new PlayerLeftClanEvent(this, pPlayer));
		// Example: with leaders A and D, A leaves, D remains and nothing more happens. With leader
		// A alone and members B and C, the member with the lowest UUID becomes leader. With leader
		// A alone and no members, the clan is deleted, unless a listener cancels
		// PreClanDeleteEvent.
		if (!wasLeader || !connection().getPlayers(CLAN_ID, true).isEmpty())
			return;
		List<PAFPlayer> members = getMembers();
		if (members.isEmpty())
			deleteClan();
		else
			connection().setLeader(members.get(0), true);
	}

	@Override
	public void setClanName(String pName) {
		connection().setClanName(CLAN_ID, pName);
	}

	@Override
	public void setClanTag(String pTag) {
		connection().setClanTag(CLAN_ID, pTag);
		// Only tag changes fire an event; name and colour changes do not.
		BukkitBungeeAdapter.getInstance().callEvent(new ClanTagChangedEvent(this));
	}

	@Override
	public void setClanColor(Character pColor) {
		connection().setClanColor(CLAN_ID, pColor);
	}

	@Override
	public void deleteClan() {
		PreClanDeleteEvent event = new PreClanDeleteEvent(this);
		BukkitBungeeAdapter.getInstance().callEvent(event);
		// A listener that cancels the event keeps every row of the clan.
		if (!event.isCancelled())
			connection().deleteClan(CLAN_ID);
	}

	@Override
	public boolean equals(Object pOther) {
		// Any Clan implementation with the same id counts as equal, matching hashCode.
		return pOther instanceof Clan && ((Clan) pOther).getClanID() == CLAN_ID;
	}

	@Override
	public int hashCode() {
		return CLAN_ID;
	}
}
