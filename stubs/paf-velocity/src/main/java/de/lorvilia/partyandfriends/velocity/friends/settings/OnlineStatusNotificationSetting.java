// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.settings;

import de.lorvilia.partyandfriends.velocity.api.Setting;

public class OnlineStatusNotificationSetting extends Setting {
	public OnlineStatusNotificationSetting() {
		super(101, "notifyonlinestatus");
	}
}
