/*
 * Shows a clan's name, leaders and members to the requesting player, using templates from the
 * clans messages file. With exactly one argument the player's own clan is shown; with more, the
 * clan is looked up from the arguments. A null lookup ends the command with no output from here.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanSubCommand;

import java.util.List;

public class Info extends ClanSubCommand {
	public Info(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan;
		if (args.length == 1) {
			clan = getClan(pPlayer);
		} else {
			clan = getClan(pPlayer, args);
		}
		if (clan == null)
			return;
		output(pPlayer, clan);
	}

	/**
	 * Sends four lines in a fixed order: the header with [CLANNAME] replaced by the clan name,
	 * then the leaders line, the members line and the footer.
	 */
	private void output(OnlinePAFPlayer player, Clan pClan) {
		player.sendMessage(ClansMain.getInstance().getMessages().getString("Info.ClanHeader").replace("[CLANNAME]",
				pClan.getClanName()));
		StringBuilder leaderNames = new StringBuilder();
		for (PAFPlayer leader : pClan.getLeaders()) {
			// The first leader starts the text and later ones are joined with the Info.LeadersCut
			// separator, so leaders A and B give "A", then the separator, then "B". With no
			// leaders, only the label is sent.
			if (leaderNames.toString().equals(""))
				leaderNames = new StringBuilder(leader.getDisplayName());
			else {
				leaderNames.append(ClansMain.getInstance().getMessages().getString("Info.LeadersCut"))
						.append(leader.getDisplayName());
			}
		}
		player.sendMessage(ClansMain.getInstance().getMessages().getString("Info.ClanLeaders") + leaderNames);
		StringBuilder stringBuilder = new StringBuilder();
		List<PAFPlayer> members = pClan.getMembers();
		for (PAFPlayer member : members) {
			// The separator is added only when something is already in the builder, so none
			// appears before the first member or after the last.
			if (stringBuilder.length() != 0)
				stringBuilder.append(ClansMain.getInstance().getMessages().getString("Info.PlayersCut"));
			stringBuilder.append(member.getDisplayName());
		}
		String playerInsideClanNames;
		// An empty member list prints the Info.Empty text instead of an empty string after the
		// label.
		if (members.isEmpty())
			playerInsideClanNames = ClansMain.getInstance().getMessages().getString("Info.Empty");
		else
			playerInsideClanNames = stringBuilder.toString();
		player.sendMessage(ClansMain.getInstance().getMessages().getString("Info.Players") + playerInsideClanNames);
		player.sendMessage(ClansMain.getInstance().getMessages().getString("Info.ClanFooter"));
	}
}
