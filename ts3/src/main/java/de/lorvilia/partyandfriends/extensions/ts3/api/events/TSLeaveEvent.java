/*
 * Carries the TS3User that TS3UserManager has just removed from its maps, so getTS3User no longer
 * finds it.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.events;

import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;

import net.md_5.bungee.api.plugin.Event;

public class TSLeaveEvent extends Event {
	private final TS3User USER;

	public TSLeaveEvent(TS3User pUser) {
		USER = pUser;
	}

	public TS3User getUser() {
		return USER;
	}
}
