/*
 * Deletes the caller's clan after the clan and leader checks. When the verify option is on, the
 * command has to be sent twice, and the pending confirmations are kept in a set of player IDs.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanLeaderCommand;

import java.util.HashSet;
import java.util.Set;

/**
 * A leader deletes the own clan; with Commands.Delete.UsersHaveToVerifyDelete the command has to be given twice.
 */
public class Delete extends ClanLeaderCommand {
	/**
	 * IDs of players who were asked to confirm and have not repeated the command yet; one set per
	 * command instance, shared across all clans.
	 */
	private final Set<Integer> TO_VERIFY = new HashSet<>();

	public Delete(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		// Set.add is true only for a new ID, so the first call stores the ID and asks to verify,
		// and the second finds it and falls through. When the option is off, && skips add
		// entirely.
		if (ClansMain.getInstance().getConfig().getBoolean("Commands.Delete.UsersHaveToVerifyDelete") && TO_VERIFY.add(pPlayer.getID())) {
			pPlayer.sendMessage(PREFIX + getMessage("Delete.Verify"));
			return;
		}
		// Clears the ID so that the next deletion by this player asks again.
		TO_VERIFY.remove(pPlayer.getID());
		clan.deleteClan();
		pPlayer.sendMessage(PREFIX + getMessage("Delete.Deleted"));
	}
}
