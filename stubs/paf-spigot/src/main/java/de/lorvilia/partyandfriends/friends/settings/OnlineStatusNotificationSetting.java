// Stand-in of the PAF core (Spigot edition): the setting 101 "notifyonlinestatus" (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class OnlineStatusNotificationSetting extends Setting {
	public OnlineStatusNotificationSetting() {
		super(101, "notifyonlinestatus");
	}
}
