// Stand-in of the PAF core (Spigot edition): the setting 4 "jump" (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class JumpSetting extends Setting {
	public JumpSetting() {
		super(4, "jump");
	}
}
