// Stand-in of the PAF core (Spigot edition): a player setting stored under its id, 0 (the default) or 1; changeSetting toggles it (written from the callers in this repo).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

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
		pPlayer.sendMessage("\u00A77[\u00A75Friends\u00A77] The setting " + NAME + " is now " + worth + ".");
	}
}
