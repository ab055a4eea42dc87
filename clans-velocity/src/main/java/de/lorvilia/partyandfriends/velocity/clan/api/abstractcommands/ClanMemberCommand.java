package de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

/**
 * A sub command for players in a clan (player type 1 or 2).
 */
public abstract class ClanMemberCommand extends ClanSubCommand {
	public ClanMemberCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		return pPlayerType >= 1 && hasPermission(pPlayer);
	}
}
