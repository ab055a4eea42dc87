// Stand-in of the PAF core (Spigot edition): the setting 3 "offline" (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class OfflineSetting extends Setting {
	public OfflineSetting() {
		super(3, "offline");
	}
}
