// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.settings;

import de.lorvilia.partyandfriends.velocity.api.Setting;

public class PMSetting extends Setting {
	public PMSetting() {
		super(2, "message");
	}
}
