/*
 * Removes the caller's pending invitation from the clan named in args[1]. It first checks that the
 * clan exists and really invited the caller, then confirms with Decline.Declined.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.NoClanAcceptedCommands;

/**
 * Declines the invitation of the clan named in args[1].
 */
public class Decline extends NoClanAcceptedCommands {
	public Decline(String[] pCommands, int pPriority, String pHelp) {
		// The permission passed is null; the config defaults also hold no
		// Commands.Decline.Permission key.
		super(pCommands, null, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		if (!enoughArguments(pPlayer, args))
			return;
		Clan clan = getClan(pPlayer, args);
		if (clan == null) {
			return;
		}
		if (!clan.isInvited(pPlayer)) {
			sendError(pPlayer, "General.NotInvited");
			return;
		}
		clan.removeRequest(pPlayer);
		pPlayer.sendMessage(PREFIX + getMessage("Decline.Declined").replace("[CLAN]", clan.getClanName()));
	}

	@Override
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		// The command is offered only when the base check passes and the caller holds at least one
		// invitation; execute still rejects a clan that did not invite them.
		return super.hasAccess(pPlayer, pPlayerType) && ClansManager.getInstance().getClanPlayer(pPlayer).hasInvitations();
	}
}
