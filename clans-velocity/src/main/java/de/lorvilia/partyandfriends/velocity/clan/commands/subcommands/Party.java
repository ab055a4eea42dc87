/*
 * Gathers the members and leaders of the caller's clan and keeps the online players other than the
 * caller. It counts the invite calls it makes so it can report when nobody was reachable.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanMemberCommand;
import de.lorvilia.partyandfriends.velocity.party.command.PartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Invite;

import java.util.List;

/**
 * Invites every online member and leader but the caller into the caller's party, through the
 * core's party invite.
 */
public class Party extends ClanMemberCommand {
	public Party(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		int invited = 0;
		List<PAFPlayer> players = clan.getMembers();
		// Leaders are appended after the members, so members are invited first.
		players.addAll(clan.getLeaders());
		for (PAFPlayer player : players)
			if (player instanceof OnlinePAFPlayer && !player.getUniqueId().equals(pPlayer.getUniqueId())) {
				// The caller is the sender and the mate's name is the only argument. The outcome
				// of the call is not checked.
				PartyCommand.getInstance().getSubCommand(Invite.class).onCommand(pPlayer, new String[] { player.getName() });
				invited++;
			}
		// The counter counts calls, not accepted invites, so Party.Empty appears only when no
		// other member or leader is online.
		if (invited == 0)
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Party.Empty"));
	}
}
