/*
 * Lets a clan leader rename their clan, using the first argument as the new name. The sender's
 * clan id is looked up from their player id. setClanName is called only when that player id is in
 * the clan's leader array; otherwise the sender gets NotLeader and the name usage line.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ArrayContains;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Name {
    /**
     * Only args[0] becomes the new name, and further arguments are ignored.
     */
    public static void setName(ProxiedPlayer pp, String[] args) {
        if (args.length == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotEnoughArguments")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Name")));
            return;
        }
        int playerId = Main.getInstance().getConnection().getIDByPlayerName(pp.getName()), clanId = ClanManager.clanManager.getConnection().getClanByID(playerId);
        // After a successful rename the method returns without sending a confirmation message.
        if (ArrayContains.isInArray(ClanManager.clanManager.getConnection().getClanLeaders(clanId), playerId)) {
            ClanManager.clanManager.getConnection().setClanName(args[0], clanId);
            return;
        }
        pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NotLeader")));
        pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Name")));
    }
}
