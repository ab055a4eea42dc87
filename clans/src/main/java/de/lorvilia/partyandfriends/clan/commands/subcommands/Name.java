/*
 * Renames the sender's clan. Only a leader may do it, and the new name in args[1] must not belong
 * to an existing clan, contain forbidden text or have a wrong length.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.RenameClanCommands;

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
		if (doesClanExist(pPlayer, args))
			return;
		if (containsForbiddenText(pPlayer, args[1])) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("General.IllegalTextClanName"));
			return;
		}
		// The length check runs last and guards only the rename, so a wrong length leaves the name
		// unchanged and sends no reply from this method.
		if (!isNameWrongLength(pPlayer, args[1])) {
			clan.setClanName(args[1]);
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Name.NameSet")
					.replace("[CLAN_NAME]", args[1]));
		}
	}
}
