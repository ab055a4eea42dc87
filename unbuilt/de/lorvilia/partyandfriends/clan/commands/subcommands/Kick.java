/*
 * Handles the clan kick command. It checks that a target name was given and that it is not the
 * sender. It then resolves the sender's player id and clan id, and lets only a clan leader remove
 * a non-leader member of the same clan. Each refusal sends a message from the clan messages
 * configuration, usually followed by the kick usage line, and returns early, so at most one
 * removal happens per call.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ArrayContains;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Kick {

    /**
     * args[0] holds the target's name and further arguments are ignored. Player ids come from
     * Main's connection, while clan data comes from the clan manager's connection.
     */
    public static void kick(ProxiedPlayer pp, String[] args) {
        if (args.length == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotEnoughArguments")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Kick")));
            return;
        }
        // The name is compared ignoring case, so "alex" typing "Alex" is rejected here before any
        // database lookup.
        if (pp.getName().equalsIgnoreCase(args[0])) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Kick.KickHimSelf")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Kick")));
            return;
        }
        int playerId = Main.getInstance().getConnection().getIDByPlayerName(pp.getName());
        int clanId = ClanManager.clanManager.getConnection().getClanByID(playerId);
        // A clan id of 0 is read as the sender belonging to no clan.
        if (clanId == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NoClan")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("General.HowToCreateAClan")));
            return;
        }
        // The leader array is fetched once and used for two checks: whether the sender is a leader
        // and whether the target is one.
        int[] leaders = ClanManager.clanManager.getConnection().getClanLeaders(clanId);
        if (ArrayContains.isInArray(leaders, playerId)) {
            int toBeKickedId = Main.getInstance().getConnection().getIDByPlayerName(args[0]);
            // An id of 0 means the name matched no known player, and this case reports
            // NotInTheClan rather than a separate unknown-player message.
            if (toBeKickedId == 0) {
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotInTheClan")));
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Kick")));
                return;
            }
            // The target must belong to the sender's clan, so a member of clan 7 is refused when
            // the sender is in clan 3.
            if (ClanManager.clanManager.getConnection().getClanByID(toBeKickedId) != clanId) {
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("General.NotInTheClan")));
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Kick")));
                return;
            }
            // A leader cannot be kicked, even by another leader, so only non-leaders reach
            // removePlayerFromClan.
            if (!ArrayContains.isInArray(leaders, toBeKickedId)) {
                ClanManager.clanManager.getConnection().removePlayerFromClan(toBeKickedId, clanId);
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Kick.PlayerKicked")));
            } else {
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Kick.KickLeader")));
                pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Kick")));
            }
        } else {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotLeader")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Kick")));
        }
    }
}
