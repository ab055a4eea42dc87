/*
 * Grants access only for player type -1 with the permission, so players of type 1 or 2 are
 * refused.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

/**
 * A sub command for players without a clan (player type -1).
 */
public abstract class NoClanAcceptedCommands extends ClanSubCommand {
	public NoClanAcceptedCommands(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		return pPlayerType == -1 && hasPermission(pPlayer);
	}
}
