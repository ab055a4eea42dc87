/*
 * Sets a clan's color from a one-character argument that must appear in the allowed list given at
 * construction; only a clan leader can do it.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanColorCommand;

import java.util.List;

public class SetClanColorSubCommand extends ClanColorCommand {
	/**
	 * Checked with List.contains, so an entry must equal args[1] exactly, including case.
	 */
	private final List<String> ALLOWED_COLORS;

	public SetClanColorSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp,
								  List<String> pAllowedColors) {
		super(pCommands, pPermission, pPriority, pHelp);
		ALLOWED_COLORS = pAllowedColors;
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
		// Length is checked before the list: "ab" gets ColorTooLong, while a single "x" missing
		// from the list gets NotAllowedColor. An accepted one-letter string is stored as its char.
		if (args[1].length() != 1) {
			System.out.println(args[1]);
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("SetClanColor.ColorTooLong"));
			return;
		}
		if (!ALLOWED_COLORS.contains(args[1])) {
			pPlayer.sendMessage(
					PREFIX + ClansMain.getInstance().getMessages().getString("SetClanColor.NotAllowedColor"));
			return;
		}
		clan.setClanColor(args[1].charAt(0));
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("SetClanColor.ColorSet"));
	}
}
