/*
 * Removes the sender from their own clan and confirms it. The ClanMemberCommand base handles
 * access, and a null clan lookup ends the command before anything changes.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanMemberCommand;

public class Leave extends ClanMemberCommand {
	public Leave(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		clan.removeFromClan(pPlayer);
		pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
				+ ClansMain.getInstance().getMessages().getString("Leave.LeftClan"));
	}
}
