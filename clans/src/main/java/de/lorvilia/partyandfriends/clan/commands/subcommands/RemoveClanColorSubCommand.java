/*
 * Clears a clan's color for a leader of that clan: setting it to null removes the color. The
 * command takes no argument beyond its own word, and members who are not leaders leave the color
 * unchanged.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanColorCommand;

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
		clan.setClanColor(null);
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("RemoveClanColor.ColorRemoved"));
	}
}
