/*
 * Renames the caller's clan to args[1]. The checks run in order: enough arguments, clan found,
 * caller is leader, name not taken, no forbidden text, length allowed. The first failing check
 * ends the command.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.RenameClanCommands;

import java.util.Collections;
import java.util.List;

public class Name extends RenameClanCommands {

	public Name(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		if (!enoughArguments(pPlayer, args))
			return;
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		// A true result means the name is rejected, so this check stops the command instead of
		// letting it go on.
		if (doesClanExist(pPlayer, args))
			return;
		// Unlike the other checks, this one sends its own error message here.
		if (containsForbiddenText(pPlayer, args[1])) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("General.IllegalTextClanName"));
			return;
		}
		if (isNameWrongLength(pPlayer, args[1]))
			return;
		clan.setClanName(args[1]);
		// The reply uses the name as typed, put in place of the [CLAN_NAME] placeholder.
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Name.NameSet")
				.replace("[CLAN_NAME]", args[1]));
	}

	public List<String> tabCompleteArgument(String[] pArguments) {
		return Collections.emptyList();
	}
}
