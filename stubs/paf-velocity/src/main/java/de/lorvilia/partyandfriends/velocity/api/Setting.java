// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.main.Main;

/**
 * A player setting stored under its id: 0 (the default) or 1; changeSetting toggles it.
 */
public abstract class Setting {
	public final int SETTINGS_ID;
	public final String NAME;

	protected Setting(int pSettingsID, String pName) {
		SETTINGS_ID = pSettingsID;
		NAME = pName;
	}

	public void changeSetting(OnlinePAFPlayer pPlayer, String[] args) {
		int worth = 1 - pPlayer.getSettingsWorth(SETTINGS_ID);
		pPlayer.setSetting(SETTINGS_ID, worth);
		pPlayer.sendMessage(Main.getInstance().getMessages().getString("Friends.General.Prefix") + Main.getInstance().getMessages()
				.getString("Friends.Command.Settings.Changed").replace("[SETTING]", NAME).replace("[WORTH]", Integer.toString(worth)));
	}
}
