/*
 * Tells a player which clan the account named in args[1] belongs to. execute never checks the
 * caller's own clan.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanSubCommand;

public class Get extends ClanSubCommand {

	public Get(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// Example: args {get, Steve} has length 2, so it passes, and args[1] is the name that is
		// looked up.
		if (!enoughArguments(pPlayer, args, 2))
			return;
		Clan clan = ClansManager.getInstance().getClan(PAFPlayerManager.getInstance().getPlayer(args[1]));
		// When the named account has no clan, this reuses the General.NotInAClan and
		// General.HowToCreateAClan texts.
		if (clan == null) {
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("General.NotInAClan"));
			pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("General.HowToCreateAClan"));
			return;
		}
		// [CLAN] takes the clan's name, and [PLAYER] takes the name as typed.
		pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
				+ ClansMain.getInstance().getMessages().getString("Get.OutPutClan").replace("[CLAN]",
				clan.getClanName()).replace("[PLAYER]", args[1]));
	}
}
