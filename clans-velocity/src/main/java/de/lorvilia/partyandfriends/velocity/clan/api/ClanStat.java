package de.lorvilia.partyandfriends.velocity.clan.api;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

/**
 * A stat of a clan that another plugin registers through Stats.registerClanStats.
 */
public interface ClanStat {
	String getName();

	void stats(OnlinePAFPlayer pPlayer, Clan pClan);
}
