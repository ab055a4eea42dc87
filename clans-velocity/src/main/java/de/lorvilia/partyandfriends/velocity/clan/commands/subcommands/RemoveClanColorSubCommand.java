/*
 * Clears the color of the caller's clan. Only a leader of a clan that was found gets past the two
 * guards; no argument is read, so any extra words are ignored.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanColorCommand;

import java.util.Collections;
import java.util.List;

public class RemoveClanColorSubCommand extends ClanColorCommand {
	public RemoveClanColorSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		// Passing null removes the color rather than setting a new one; the set command stores a
		// single character here instead.
		clan.setClanColor(null);
		pPlayer.sendMessage(
				PREFIX + ClansMain.getInstance().getMessages().getString("RemoveClanColor.ColorRemoved"));
	}

	public List<String> tabCompleteArgument(String[] pArguments) {
		return Collections.emptyList();
	}
}
