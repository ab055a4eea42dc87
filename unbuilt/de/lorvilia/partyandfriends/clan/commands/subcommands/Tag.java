/*
 * Lets a clan leader set the clan's tag from the first argument. The sender's player id is
 * resolved to a clan id. setClanTag writes the tag only when the sender is in that clan's leader
 * array; anyone else gets NotLeader and the tag usage line.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ArrayContains;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Tag {
    /**
     * Only args[0] becomes the tag, and further arguments are ignored.
     */
    public static void setTag(ProxiedPlayer pp, String[] args) {
        if (args.length == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotEnoughArguments")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Tag")));
            return;
        }
        int playerId = Main.getInstance().getConnection().getIDByPlayerName(pp.getName()), clanId = ClanManager.clanManager.getConnection().getClanByID(playerId);
        if (ArrayContains.isInArray(ClanManager.clanManager.getConnection().getClanLeaders(clanId), playerId)) {
            // A successful change sends no confirmation message to the sender.
            ClanManager.clanManager.getConnection().setClanTag(args[0], clanId);
        } else {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotLeader")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Tag")));
        }
    }
}
