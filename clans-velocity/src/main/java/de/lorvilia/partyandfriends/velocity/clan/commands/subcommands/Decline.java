/*
 * Lets a clanless player turn down a clan invitation: execute resolves the clan from args,
 * confirms an invitation exists, removes it and replies with the clan name.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.NoClanAcceptedCommands;

/**
 * Declines the invitation of the clan named in args[1].
 */
public class Decline extends NoClanAcceptedCommands {
	public Decline(String[] pCommands, int pPriority, String pHelp) {
		// Passes an empty permission string in place of a configured one.
		super(pCommands, "", pPriority, pHelp);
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
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Decline.Declined").replace("[CLAN]", clan.getClanName()));
	}

	@Override
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		// Limits the help line in ClanCommands to clanless players (rank -1) whose clan player
		// reports invitations and who hold the permission.
		return pPlayerType == -1 && ClansManager.getInstance().getClanPlayer(pPlayer).hasInvitations() && hasPermission(pPlayer);
	}
}
