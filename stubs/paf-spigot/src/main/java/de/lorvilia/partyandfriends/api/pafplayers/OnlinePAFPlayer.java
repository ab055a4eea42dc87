// Stand-in of the PAF core (Spigot edition): an online player account (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.pafplayers;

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
