// Stand-in of the PAF core (Spigot edition): the setting 2 "message" (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class PMSetting extends Setting {
	public PMSetting() {
		super(2, "message");
	}
}
