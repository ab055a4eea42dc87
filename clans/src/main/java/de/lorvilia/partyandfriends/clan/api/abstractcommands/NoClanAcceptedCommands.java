/*
 * Limits the help listing of its sub commands to players of type -1, those in no clan, who also
 * hold the permission.
 */
package de.lorvilia.partyandfriends.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

/**
 * Base of the sub commands for players without a clan.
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
