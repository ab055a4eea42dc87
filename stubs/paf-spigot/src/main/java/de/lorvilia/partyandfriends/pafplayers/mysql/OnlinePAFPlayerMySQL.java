// Stand-in of the PAF core (Spigot edition): the account behind an OnlinePAFPlayer (written from the callers in this repo).
package de.lorvilia.partyandfriends.pafplayers.mysql;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import org.bukkit.entity.Player;

public class OnlinePAFPlayerMySQL extends PAFPlayerMySQL implements OnlinePAFPlayer {
	private final Player PLAYER;

	public OnlinePAFPlayerMySQL(int pID, Player pPlayer) {
		super(pID, pPlayer.getUniqueId(), pPlayer.getName());
		PLAYER = pPlayer;
	}

	public Player getPlayer() {
		return PLAYER;
	}
}
