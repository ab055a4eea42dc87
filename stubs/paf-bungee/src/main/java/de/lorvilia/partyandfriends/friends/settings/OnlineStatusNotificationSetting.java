// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class OnlineStatusNotificationSetting extends Setting {
	public OnlineStatusNotificationSetting() {
		super(101, "notifyonlinestatus");
	}
}
