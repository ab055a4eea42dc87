/*
 * Prints a stats block for a clan. The clan id comes either from the sender's own membership or
 * from a clan name. It sends a Begin header with the clan name filled in, and each ClanStats
 * handler in ClanAPI.listOfTheClanStats writes its own lines for that clan. An End line closes the
 * block.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.clan.api.ClanAPI;
import de.lorvilia.partyandfriends.clan.api.ClanStats;
import de.lorvilia.partyandfriends.main.Main;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Stats {
    /**
     * With only the subcommand, the sender's own clan is shown; otherwise args[1] names the clan.
     */
    public static void stats(ProxiedPlayer pp, String[] args) {
        // Exactly one branch below sets this value, and both branches return when it is 0, so only
        // a nonzero id reaches the output.
        int clanId;
        if (args.length == 1) {
            clanId = ClanManager.clanManager.getConnection().getClanByID(Main.getInstance().getConnection().getIDByPlayerName(pp.getName()));
            if (clanId == 0) {
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.ClanDoesNotExist")));
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.NoClan")));
                return;
            }
        } else {
            // args[1] is passed to getClanIDByName, and a result of 0 means no clan matched that
            // name.
            clanId = ClanManager.clanManager.getConnection().getClanIDByName(args[1]);
            if (clanId == 0) {
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.ClanDoesNotExist")));
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Stats")));
                return;
            }
        }
        pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Stats.Begin").replace("[CLANNAME]", ClanManager.clanManager.getConnection().getClanNameByID(clanId))));
        // Handlers run in list order, each sending its lines between Begin and End, and an empty
        // list yields only the header and footer.
        for (ClanStats clanStats : ClanAPI.listOfTheClanStats)
            clanStats.stats(pp, clanId);
        pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Stats.End")));
    }
}
