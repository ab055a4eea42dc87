// Stand-in of the PAF core (Spigot edition): the setting 1 "partyinvites" (written from the callers in this repo).
package de.lorvilia.partyandfriends.party.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class InviteSetting extends Setting {
	public InviteSetting() {
		super(1, "partyinvites");
	}
}
