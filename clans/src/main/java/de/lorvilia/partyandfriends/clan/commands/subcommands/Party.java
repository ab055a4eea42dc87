/*
 * Sends a party invitation from the caller to each other online clan player. It does this by
 * running the core party command as the caller, and reports Party.Empty when nobody was found.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanMemberCommand;
import de.lorvilia.partyandfriends.main.Main;

/**
 * Invites every online leader and member of the own clan but the caller into the caller's party, through the
 * core's party command.
 */
public class Party extends ClanMemberCommand {
	public Party(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		int invited = 0;
		for (PAFPlayer player : clan.getAllPlayers()) {
			OnlinePAFPlayer online = PAFPlayerManager.getInstance().getOnlinePlayer(player);
			// Offline players and the caller themself are skipped.
			if (online != null && !online.equals(pPlayer)) {
				// The arguments mimic "/party invite <name>". The counter rises whether or not the
				// party command accepts the invite.
				Main.getInstance().getPartyCommand().execute(pPlayer.getPlayer(), "party", new String[]{"invite", online.getName()});
				invited++;
			}
		}
		// Shown only when no other clan player is online.
		if (invited == 0)
			pPlayer.sendMessage(PREFIX + getMessage("Party.Empty"));
	}
}
