/*
 * Sets the caller's clan color to a single character taken from a list of allowed colors given to
 * the constructor. After the argument, clan and leader checks, the value must be exactly one
 * character long and must appear in that list.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanColorCommand;

import java.util.Collections;
import java.util.List;

public class SetClanColorSubCommand extends ClanColorCommand {
	/**
	 * Holds the list passed in by the caller, not a copy, and matches entries with String.equals,
	 * so case counts.
	 */
	private final List<String> ALLOWED_COLORS;

	public SetClanColorSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp, List<String> pAllowedColors) {
		super(pCommands, pPermission, pPriority, pHelp);
		this.ALLOWED_COLORS = pAllowedColors;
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
		// Any length other than 1 is refused, the empty string included; "ab" gets ColorTooLong
		// while "a" goes on to the list check.
		if (args[1].length() != 1) {
			System.out.println(args[1]);
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("SetClanColor.ColorTooLong"));
			return;
		}
		if (!ALLOWED_COLORS.contains(args[1])) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("SetClanColor.NotAllowedColor"));
			return;
		}
		// The single-character string has already been checked, so charAt(0) cannot fail here.
		clan.setClanColor(args[1].charAt(0));
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("SetClanColor.ColorSet"));
	}

	public List<String> tabCompleteArgument(String[] pArguments) {
		return Collections.emptyList();
	}
}
