package de.lorvilia.partyandfriends.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

/**
 * Base of the sub commands only a clan leader may use.
 */
public abstract class ClanLeaderCommand extends ClanSubCommand {
	public ClanLeaderCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		return pPlayerType == 2 && hasPermission(pPlayer);
	}
}
