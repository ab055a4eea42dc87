// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.settings;

import de.lorvilia.partyandfriends.velocity.api.Setting;

public class JumpSetting extends Setting {
	public JumpSetting() {
		super(4, "jump");
	}
}
