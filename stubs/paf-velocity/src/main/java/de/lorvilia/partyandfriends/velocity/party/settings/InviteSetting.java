// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.party.settings;

import de.lorvilia.partyandfriends.velocity.api.Setting;

public class InviteSetting extends Setting {
	public InviteSetting() {
		super(1, "partyinvite");
	}
}
