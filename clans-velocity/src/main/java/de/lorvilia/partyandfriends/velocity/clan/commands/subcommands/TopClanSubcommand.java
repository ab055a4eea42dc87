/*
 * Sends Top.Header, then one Top.Entry per clan that getTopClans returns, in the order it returns
 * them.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanSubCommand;

/**
 * Lists the Commands.Top.NumberOfTopClans clans with the most members.
 */
public class TopClanSubcommand extends ClanSubCommand {
	public TopClanSubcommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Top.Header"));
		// Starts at 1 and is incremented after each use, so the first clan shows as place 1 and
		// the tenth as place 10.
		int place = 1;
		// The limit comes from Commands.Top.NumberOfTopClans, which defaults to 10. When no clans
		// come back, only the header is sent.
		for (Clan clan : ClansManager.getInstance().getTopClans(ClansMain.getInstance().getConfig().getInt("Commands.Top.NumberOfTopClans")))
			pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Top.Entry").replace("[PLACE]", String.valueOf(place++))
					.replace("[CLAN]", clan.getClanName()).replace("[MEMBERS]", String.valueOf(clan.getSize())));
	}
}
