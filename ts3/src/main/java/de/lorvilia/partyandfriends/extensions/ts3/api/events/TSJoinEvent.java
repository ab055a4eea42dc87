/*
 * Carries the TS3User that TS3UserManager has just added to its maps, fired through
 * BukkitBungeeAdapter.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.events;

import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;

import net.md_5.bungee.api.plugin.Event;

public class TSJoinEvent extends Event {
	private final TS3User USER;

	public TSJoinEvent(TS3User pUser) {
		USER = pUser;
	}

	public TS3User getUser() {
		return USER;
	}
}
