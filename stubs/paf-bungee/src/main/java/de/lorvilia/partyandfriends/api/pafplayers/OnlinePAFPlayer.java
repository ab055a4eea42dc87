// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.pafplayers;

import de.lorvilia.partyandfriends.api.party.PlayerParty;

import java.util.UUID;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.protocol.packet.Chat;

public interface OnlinePAFPlayer extends PAFPlayer {
	ProxiedPlayer getPlayer();

	UUID getUniqueId();

	/** The party the player is in, or null. */
	PlayerParty getParty();

	void sendPacket(Chat pPacket);

	/** Toggles the setting between 0 and 1 and returns the new worth. */
	int changeSettingsWorth(int pSettingsID);

	boolean hasPermission(String pPermission);
}
