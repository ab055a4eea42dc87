/*
 * Tracks the TS clients that are online. The constructor seeds two maps from the server's client
 * list and then registers itself as listener; after that, joins add users, leaves remove them and
 * moves update their channel id. Both maps hold the same TS3User objects: one is keyed by unique
 * id for lookups from players, the other by client id, because leave and move events carry only
 * that. Joins and leaves are passed on as TSJoinEvent and TSLeaveEvent. Linking by key writes
 * straight to TS3Database, while lookups from a player go through the replaceable authenticator.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.user;

import com.github.theholywaffle.teamspeak3.api.event.ClientJoinEvent;
import com.github.theholywaffle.teamspeak3.api.event.ClientLeaveEvent;
import com.github.theholywaffle.teamspeak3.api.event.ClientMovedEvent;
import com.github.theholywaffle.teamspeak3.api.event.TS3EventAdapter;
import com.github.theholywaffle.teamspeak3.api.wrapper.Client;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.communication.sql.MySQLData;
import de.lorvilia.partyandfriends.communication.sql.pool.PoolData;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.authentication.Authenticator;
import de.lorvilia.partyandfriends.extensions.ts3.api.events.TSJoinEvent;
import de.lorvilia.partyandfriends.extensions.ts3.api.events.TSLeaveEvent;
import de.lorvilia.partyandfriends.extensions.ts3.utilities.StandardAuthenticator;
import de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL;

import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the TS users that are online (from the client list at start and the join, leave and move
 * events), fires TSJoinEvent and TSLeaveEvent, and links players through the key a TS user got.
 */
public class TS3UserManager extends TS3EventAdapter {
	/**
	 * Set by the constructor. Other classes reach the manager through getInstance, so it is null
	 * until one is built.
	 */
	private static TS3UserManager instance;
	private final TS3Database CONNECTION;
	/**
	 * Holds one user per identity; adding a user with the same unique id replaces the earlier one.
	 */
	private final Map<String, TS3User> USERS = new ConcurrentHashMap<>();
	private final Map<Integer, TS3User> CLIENTS = new ConcurrentHashMap<>();
	private Authenticator authenticator = new StandardAuthenticator();

	public TS3UserManager(MySQLData pMySQLData, PoolData pPoolData) throws SQLException {
		instance = this;
		CONNECTION = new TS3Database(pMySQLData);
		for (Client client : TSExtension.getInstance().getApi().getClients()) {
			if (client.isRegularClient()) {
				add(new TS3User(client.getId(), client.getUniqueIdentifier(), client.getNickname(), client.getChannelId()));
			}
		}
		// Registered only after seeding, so the maps start from the full client list before any
		// event changes them.
		TSExtension.getInstance().getApi().addTS3Listeners(this);
	}

	public static TS3UserManager getInstance() {
		return instance;
	}

	private void add(TS3User pUser) {
		USERS.put(pUser.getUniqueIdentifier(), pUser);
		CLIENTS.put(pUser.getClientId(), pUser);
	}

	@Override
	public void onClientJoin(ClientJoinEvent pEvent) {
		// Joins whose client type is not 0 are ignored, so those clients never enter the maps or
		// fire TSJoinEvent.
		if (pEvent.getClientType() != 0) {
			return;
		}
		TS3User user = new TS3User(pEvent.getClientId(), pEvent.getUniqueClientIdentifier(), pEvent.getClientNickname(), pEvent.getClientTargetId());
		// The user is added before the event fires, so listeners can already find it with
		// getTS3User.
		add(user);
		BukkitBungeeAdapter.getInstance().callEvent(new TSJoinEvent(user));
	}

	@Override
	public void onClientLeave(ClientLeaveEvent pEvent) {
		// Leave events carry only the client id, so the user is found through CLIENTS. Ids that
		// were never added, such as skipped client types, fire nothing.
		TS3User user = CLIENTS.remove(pEvent.getClientId());
		if (user != null) {
			USERS.remove(user.getUniqueIdentifier());
			BukkitBungeeAdapter.getInstance().callEvent(new TSLeaveEvent(user));
		}
	}

	@Override
	public void onClientMoved(ClientMovedEvent pEvent) {
		TS3User user = CLIENTS.get(pEvent.getClientId());
		if (user != null) {
			user.setChannelId(pEvent.getTargetChannelId());
		}
	}

	public TS3Database getConnection() {
		return CONNECTION;
	}

	public Authenticator getAuthenticator() {
		return authenticator;
	}

	public void setAuthenticator(Authenticator pAuthenticator) {
		authenticator = pAuthenticator;
	}

	/**
	 * Goes through the authenticator, unlike authenticate, which writes to the database directly.
	 */
	public String getTSUniqueId(PAFPlayer pPlayer) {
		return authenticator.getTSUniqueId(pPlayer);
	}

	public TS3User getTS3User(String pTSUniqueId) {
		return USERS.get(pTSUniqueId);
	}

	/**
	 * Links the player to the TS identity the key was made for; false if the key is unknown.
	 */
	public boolean authenticate(OnlinePAFPlayer pPlayer, String pKey) {
		// useKey consumes the key, so typing the same key again returns false.
		String tsUniqueId = CONNECTION.useKey(pKey);
		if (tsUniqueId == null) {
			return false;
		}
		// The player's PAF player must be a PAFPlayerMySQL; its player id becomes the key of the
		// link row.
		CONNECTION.link(tsUniqueId, ((PAFPlayerMySQL) pPlayer.getPAFPlayer()).getPlayerID());
		return true;
	}
}
