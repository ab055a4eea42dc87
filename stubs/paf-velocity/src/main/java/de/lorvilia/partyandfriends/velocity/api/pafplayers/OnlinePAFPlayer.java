// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.pafplayers;

import com.velocitypowered.api.proxy.Player;

import de.lorvilia.partyandfriends.velocity.api.party.PartyManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class OnlinePAFPlayer extends PAFPlayer {
	private final Player PLAYER;

	public OnlinePAFPlayer(Player pPlayer) {
		super(pPlayer.getUniqueId(), pPlayer.getUsername());
		PLAYER = pPlayer;
	}

	@Override
	public boolean isOnline() {
		return true;
	}

	public Player getPlayer() {
		return PLAYER;
	}

	public PlayerParty getParty() {
		return PartyManager.getInstance().getParty(this);
	}

	public void sendMessage(String pMessage) {
		sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(pMessage));
	}

	public void sendMessage(Component pMessage) {
		PLAYER.sendMessage(pMessage);
	}

	public boolean hasPermission(String pPermission) {
		return PLAYER.hasPermission(pPermission);
	}
}
