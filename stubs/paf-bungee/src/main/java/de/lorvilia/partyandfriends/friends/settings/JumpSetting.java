// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class JumpSetting extends Setting {
	public JumpSetting() {
		super(4, "jump");
	}
}
