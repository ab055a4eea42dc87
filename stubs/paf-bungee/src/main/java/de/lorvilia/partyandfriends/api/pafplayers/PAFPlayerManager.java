// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.pafplayers;

import net.md_5.bungee.api.connection.ProxiedPlayer;

public abstract class PAFPlayerManager {
	private static PAFPlayerManager instance;

	protected PAFPlayerManager() {
		instance = this;
	}

	public static PAFPlayerManager getInstance() {
		return instance;
	}

	/** The online player of that name, else the stored one (id 0 if the name never joined). */
	public abstract PAFPlayer getPlayer(String pName);

	public abstract OnlinePAFPlayer getPlayer(ProxiedPlayer pPlayer);
}
