// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.main.Main;

import java.util.List;

/**
 * A core setting stored under its id: 0 (the default) or 1; changeSetting toggles it.
 */
public abstract class Setting extends SimpleSetting {
	public final int SETTINGS_ID;
	public final String NAME;

	protected Setting(int pSettingsID, String pName) {
		super(List.of(pName), "", pSettingsID);
		SETTINGS_ID = pSettingsID;
		NAME = pName;
	}

	@Override
	protected String getMessage(OnlinePAFPlayer pPlayer) {
		return NAME + ": " + pPlayer.getSettingsWorth(SETTINGS_ID);
	}

	@Override
	public void changeSetting(OnlinePAFPlayer pPlayer, String[] args) {
		int worth = 1 - pPlayer.getSettingsWorth(SETTINGS_ID);
		pPlayer.setSetting(SETTINGS_ID, worth);
		pPlayer.sendMessage(Main.getInstance().getMessages().getString("Friends.General.Prefix") + Main.getInstance().getMessages()
				.getString("Friends.Command.Settings.Changed").replace("[SETTING]", NAME).replace("[WORTH]", Integer.toString(worth)));
	}
}
