package de.lorvilia.partyandfriends.extensions.ts3.communication;

import de.lorvilia.partyandfriends.api.events.communication.spigot.SendDataPlayerEvent;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;

import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

/**
 * Adds tsName and channelName (always both) to the GUI data of a player who is on TS and shows the channel (setting 20 at 0).
 */
public class SpigotCommunication implements Listener {
	@EventHandler
	public void onSendData(SendDataPlayerEvent pEvent) {
		PAFPlayer player = pEvent.getPAFPlayer();
		if (player.getSettingsWorth(20) != 0) {
			return;
		}
		String tsUniqueId = TS3UserManager.getInstance().getTSUniqueId(player);
		TS3User user = tsUniqueId == null ? null : TS3UserManager.getInstance().getTS3User(tsUniqueId);
		if (user == null) {
			return;
		}
		pEvent.getJsonObject().addProperty("tsName", user.getName());
		pEvent.getJsonObject().addProperty("channelName", user.getChannel().getName());
	}
}
