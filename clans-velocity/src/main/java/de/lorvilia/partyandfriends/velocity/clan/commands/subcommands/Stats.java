/*
 * Shows clan statistics provided by plugins that register ClanStat objects. Registrations live in
 * a list; each entry keeps the plugin that made it, so one plugin's entries can be removed
 * together. execute picks the clan from the caller or from an argument. With a third argument it
 * tries to show one named stat; otherwise it shows every registered stat between begin and end
 * messages.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.PAFPluginBase;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClanStat;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.ClanCommands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Stats extends ClanSubCommand {
	private final List<ClanStatInfo> CLAN_STATS = new ArrayList<>();

	public Stats(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// With nothing registered the command replies with a fixed notice and ends at once.
		if (CLAN_STATS.isEmpty()) {
			pPlayer.sendMessage(ClanCommands.getInstance().getPrefix() +
					"§cYou need to install a plugin that supports clan stats §cto §csee §cthe stats of a clan in a minigame. If you don't want §cto §cinstall §cany, disable this command in the config.");
			return;
		}
		Clan clan;
		switch (args.length) {
			case 1:
				clan = getClan(pPlayer);
				break;
			case 2:
				clan = getClan(pPlayer, args);
				break;
			// Three or more arguments: for "stats Foo Bedwars", args[2] picks the stat. If that
			// stat is missing or the clan is null, control leaves the switch and falls through to
			// the full listing below.
			default:
				clan = getClan(pPlayer, args);
				ClanStat stat = findStat(args[2]);
				if (stat != null && clan != null) {
					pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Stats.Begin").replace(
							"[CLANNAME]", clan.getClanName()
					));
					outputStat(pPlayer, clan, stat);
					pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Stats.End"));
					return;
				}
		}
		// A null clan from any branch ends the command with no further output.
		if (clan == null)
			return;
		pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Stats.Begin").replace(
				"[CLANNAME]", clan.getClanName()
		));
		for (ClanStatInfo clanStatInfo : CLAN_STATS)
			outputStat(pPlayer, clan, clanStatInfo.CLAN_STAT);
		pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Stats.End"));
	}

	/**
	 * Adds entries without checking for duplicates; the same stat registered twice is shown twice.
	 */
	public void registerClanStats(ClanStat pStats, PAFPluginBase pPlugin) {
		CLAN_STATS.add(new ClanStatInfo(pStats, pPlugin));
	}

	/**
	 * Matches plugins by reference (==), removing every entry registered by that exact plugin
	 * object.
	 */
	public void unregisterAll(PAFPluginBase pPlugin) {
		CLAN_STATS.removeIf(clanStatInfo -> clanStatInfo.PLUGIN == pPlugin);
	}

	/**
	 * Compares names ignoring case and returns the first match in the order they were registered,
	 * or null.
	 */
	private ClanStat findStat(String pName) {
		for (ClanStatInfo clanStatInfo : CLAN_STATS)
			if (clanStatInfo.CLAN_STAT.getName().equalsIgnoreCase(pName))
				return clanStatInfo.CLAN_STAT;
		return null;
	}

	/**
	 * Wraps each stat's own output, written by ClanStat.stats, in per-stat begin and end lines
	 * that carry the stat's name.
	 */
	private void outputStat(OnlinePAFPlayer pPlayer, Clan pClan, ClanStat pClanStat) {
		pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Stats.BeginOfAStat").replace(
				"[STATS_NAME]", pClanStat.getName()
		));
		pClanStat.stats(pPlayer, pClan);
		pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("Stats.EndOfAStat"));
	}

	public List<String> tabCompleteArgument(String[] pArguments) {
		return Collections.emptyList();
	}

	/**
	 * Pairs a stat with the plugin that registered it, which is what unregisterAll matches
	 * against.
	 */
	private static class ClanStatInfo {
		private final ClanStat CLAN_STAT;
		private final PAFPluginBase PLUGIN;

		private ClanStatInfo(ClanStat pClanStat, PAFPluginBase pPlugin) {
			this.CLAN_STAT = pClanStat;
			this.PLUGIN = pPlugin;
		}
	}
}
