/*
 * Wraps one ChannelInfo answer from the TS server. Id and name come from that answer, so a
 * TS3Channel does not follow later changes to the channel.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.channel;

import com.github.theholywaffle.teamspeak3.api.wrapper.ChannelInfo;

public class TS3Channel {
	private final ChannelInfo CHANNEL_INFO;

	public TS3Channel(ChannelInfo pChannelInfo) {
		CHANNEL_INFO = pChannelInfo;
	}

	public int getId() {
		return CHANNEL_INFO.getId();
	}

	public String getName() {
		return CHANNEL_INFO.getName();
	}

	public ChannelInfo getChannelInfo() {
		return CHANNEL_INFO;
	}
}
