// Stand-in of the PAF core (Spigot edition): an online player account (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.pafplayers;

import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.party.PartyManager;

import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Player;

public class OnlinePAFPlayer extends PAFPlayer {
	private final Player PLAYER;

	public OnlinePAFPlayer(int pID, Player pPlayer) {
		super(pID, pPlayer.getUniqueId(), pPlayer.getName());
		PLAYER = pPlayer;
	}

	public Player getPlayer() {
		return PLAYER;
	}

	public UUID getUniqueId() {
		return PLAYER.getUniqueId();
	}

	public PlayerParty getParty() {
		PartyManager.Party party = PartyManager.getInstance().getParty(this);
		return party == null ? null : new PlayerParty(party);
	}

	@Override
	public String getDisplayName() {
		return PLAYER.getDisplayName();
	}

	public void sendMessage(String pMessage) {
		PLAYER.sendMessage(pMessage);
	}

	public void sendMessage(BaseComponent pMessage) {
		PLAYER.spigot().sendMessage(pMessage);
	}

	public boolean hasPermission(String pPermission) {
		return PLAYER.hasPermission(pPermission);
	}
}
