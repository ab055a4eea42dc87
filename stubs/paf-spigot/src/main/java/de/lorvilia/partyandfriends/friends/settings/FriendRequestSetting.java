// Stand-in of the PAF core (Spigot edition): the setting 0 "friendrequests" (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.settings;

import de.lorvilia.partyandfriends.api.Setting;

public class FriendRequestSetting extends Setting {
	public FriendRequestSetting() {
		super(0, "friendrequests");
	}
}
