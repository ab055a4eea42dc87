/*
 * Grants access only when the caller passes player type 2 and hasPermission holds. Types 1 and -1
 * are refused whatever the permission.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

/**
 * A sub command for clan leaders (player type 2).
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
