/*
 * Each lookup asks the server through the synchronous API and wraps the answer, so nothing is
 * cached. getInstance returns the manager built last, and null before any is built.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.channel;

import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;

/**
 * Looks channels up on the TS server.
 */
public class TS3ChannelManager {
	private static TS3ChannelManager instance;

	public TS3ChannelManager() {
		instance = this;
	}

	public static TS3ChannelManager getInstance() {
		return instance;
	}

	public TS3Channel getChannel(int pChannelId) {
		return new TS3Channel(TSExtension.getInstance().getApi().getChannelInfo(pChannelId));
	}
}
