// Stand-in of the PAF core (Spigot edition): an online player account (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.pafplayers;

import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.party.PartyManager;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Player;

public interface OnlinePAFPlayer extends PAFPlayer {
	Player getPlayer();

	default PlayerParty getParty() {
		PartyManager.Party party = PartyManager.getInstance().getParty(this);
		return party == null ? null : new PlayerParty(party);
	}

	@Override
	default String getDisplayName() {
		return getPlayer().getDisplayName();
	}

	default void sendMessage(String pMessage) {
		getPlayer().sendMessage(pMessage);
	}

	default void sendMessage(BaseComponent pMessage) {
		getPlayer().spigot().sendMessage(pMessage);
	}

	default boolean hasPermission(String pPermission) {
		return getPlayer().hasPermission(pPermission);
	}
}
