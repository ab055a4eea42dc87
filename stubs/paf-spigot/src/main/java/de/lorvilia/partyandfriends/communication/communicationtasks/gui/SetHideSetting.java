// Stand-in of the PAF core (Spigot edition): stores the hide mode the GUI sends ("newHideMode") as the player's setting 6 (written from the callers in this repo).
package de.lorvilia.partyandfriends.communication.communicationtasks.gui;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

public class SetHideSetting {
	public void executeTask(OnlinePAFPlayer pPlayer, JsonObject pData) {
		pPlayer.setSetting(6, pData.get("newHideMode").getAsInt());
	}
}
