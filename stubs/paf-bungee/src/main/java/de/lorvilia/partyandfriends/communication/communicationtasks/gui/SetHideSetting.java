// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.communication.communicationtasks.gui;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import net.md_5.bungee.api.connection.Server;

/**
 * Stores the hide mode the GUI of the player's server sends ("newHideMode") as the player's setting 6.
 */
public class SetHideSetting {
	public void executeTask(OnlinePAFPlayer pPlayer, Server pServer, JsonObject pData) {
		pPlayer.setSetting(6, pData.get("newHideMode").getAsInt());
	}
}
