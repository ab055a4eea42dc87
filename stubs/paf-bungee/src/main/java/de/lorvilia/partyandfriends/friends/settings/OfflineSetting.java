// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class OfflineSetting extends Setting {
	public OfflineSetting() {
		super(3, "offline");
	}
}
