package de.lorvilia.partyandfriends.clan.api;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

/**
 * A stat another plugin shows for a clan (registered through the Stats sub command).
 */
public interface ClanStat {
	String getName();

	void stats(OnlinePAFPlayer pPlayer, Clan pClan);
}
