/*
 * Lets an existing clan leader give leader rank to another member of the same clan. It checks the
 * name argument, refuses self-promotion and resolves the sender's player and clan ids. It then
 * confirms the sender is a leader before adding the target through addClanLeaders, and answers
 * with the target's name inserted into the message.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ArrayContains;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Leader {
    /**
     * args[0] holds the name of the member to promote, and further arguments are ignored.
     */
    public static void leader(ProxiedPlayer pp, String[] args) {
        if (args.length == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotEnoughArguments")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Leader")));
            return;
        }
        if (pp.getName().equalsIgnoreCase(args[0])) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Leader.LeadHimSelf")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Leader")));
            return;
        }
        // Both ids are declared in one statement, and clanId is computed from playerId, so
        // playerId must be resolved first.
        int playerId = Main.getInstance().getConnection().getIDByPlayerName(pp.getName()), clanId = ClanManager.clanManager.getConnection().getClanByID(playerId);
        if (clanId == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NoClan")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("General.HowToCreateAClan")));
            return;
        }
        int[] leaders = ClanManager.clanManager.getConnection().getClanLeaders(clanId);
        // Only a player already in the clan's leader array may promote someone.
        if (ArrayContains.isInArray(leaders, playerId)) {
            int newLeader = Main.getInstance().getConnection().getIDByPlayerName(args[0]);
            // The target is promoted only when the clan found for its id equals the sender's clan.
            if (ClanManager.clanManager.getConnection().getClanByID(newLeader) != clanId) {
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("General.NotInTheClan")));
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Leader")));
                return;
            }
            ClanManager.clanManager.getConnection().addClanLeaders(newLeader, clanId);
            // The [NEWLEADER] placeholder receives the name exactly as typed in args[0], and this
            // message is sent without the clan prefix.
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Leader.AddedLeader").replace("[NEWLEADER]", args[0])));
        } else {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotLeader")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Leader")));
        }
    }
}
