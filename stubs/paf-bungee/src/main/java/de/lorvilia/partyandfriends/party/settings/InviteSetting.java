// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.party.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class InviteSetting extends Setting {
	public InviteSetting() {
		super(1, "partyinvites");
	}
}
