/*
 * Prints a header, then one line per clan in the list that getTopClans returns for the configured
 * count.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanSubCommand;

import java.util.List;

/**
 * Lists the Commands.Top.NumberOfTopClans clans with the most players.
 */
public class TopClanSubcommand extends ClanSubCommand {
	public TopClanSubcommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// Commands.Top.NumberOfTopClans defaults to 10. The list may hold fewer clans, and the
		// loop follows its actual size.
		List<Clan> clans = ClansManager.getInstance().getTopClans(ClansMain.getInstance().getConfig().getInt("Commands.Top.NumberOfTopClans"));
		pPlayer.sendMessage(getMessage("Top.Header"));
		// Places start at 1, so index 0 prints [PLACE] as 1; [MEMBERS] comes from getSize.
		for (int i = 0; i < clans.size(); i++)
			pPlayer.sendMessage(getMessage("Top.Entry").replace("[PLACE]", String.valueOf(i + 1))
					.replace("[CLAN]", clans.get(i).getClanName()).replace("[MEMBERS]", String.valueOf(clans.get(i).getSize())));
	}
}
