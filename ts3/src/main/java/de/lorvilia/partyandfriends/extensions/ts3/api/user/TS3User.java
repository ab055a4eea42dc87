/*
 * Holds one TS client session: the client id used for messages and moves, the unique id that links
 * to a player, the nickname and the current channel id. The channel id starts from the join data
 * and is kept current by TS3UserManager through setChannelId and by moveToChannel. Every other
 * lookup asks the manager, the authenticator or the API on each call.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.user;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.channel.TS3Channel;
import de.lorvilia.partyandfriends.extensions.ts3.api.channel.TS3ChannelManager;

/**
 * A client on the TS server, as seen since it joined.
 */
public class TS3User {
	private final int CLIENT_ID;
	private final String UNIQUE_ID;
	private final String NAME;
	/**
	 * volatile, so a change written by the move listener is seen by threads that read the channel.
	 */
	private volatile int channelId;

	public TS3User(int pClientId, String pUniqueId, String pName, int pChannelId) {
		CLIENT_ID = pClientId;
		UNIQUE_ID = pUniqueId;
		NAME = pName;
		channelId = pChannelId;
	}

	public boolean isAuthenticated() {
		// Asks the authenticator each time, so a new link or an unlink counts at once.
		return getPAFPlayer() != null;
	}

	public PAFPlayer getPAFPlayer() {
		return TS3UserManager.getInstance().getAuthenticator().getPAFPlayer(this);
	}

	public int getClientId() {
		return CLIENT_ID;
	}

	public String getName() {
		return NAME;
	}

	public String getUniqueIdentifier() {
		return UNIQUE_ID;
	}

	public void sendMessage(String pMessage) {
		TSExtension.getInstance().getAsyncApi().sendPrivateMessage(CLIENT_ID, pMessage);
	}

	public TS3Channel getChannel() {
		// Queries the server for the channel on every call.
		return TS3ChannelManager.getInstance().getChannel(channelId);
	}

	void setChannelId(int pChannelId) {
		channelId = pChannelId;
	}

	public boolean moveToChannel(TS3Channel pChannel) {
		// When the user is already in the target channel there is no server call, and the result
		// is false.
		if (pChannel.getId() == channelId) {
			return false;
		}
		TSExtension.getInstance().getApi().moveClient(CLIENT_ID, pChannel.getId());
		// The channel is set locally, so a second call right after returns false even if the move
		// event has not been handled yet.
		channelId = pChannel.getId();
		return true;
	}
}
