// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.communication.communicationtasks.gui;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

/**
 * Stores the hide mode the GUI sends ("newHideMode") as the player's setting 6.
 */
public class SetHideSetting {
	public void executeTask(OnlinePAFPlayer pPlayer, JsonObject pData) {
		pPlayer.setSetting(6, pData.get("newHideMode").getAsInt());
	}
}
