/*
 * Lets a player leave their clan. A player whose clan id is 0 gets the NoClan message and the
 * leave usage line. A leader is passed to unLead and the method returns without calling
 * removePlayerFromClan or sending a message. Any other member is removed and told they left.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ArrayContains;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Leave {

    /**
     * args is never read, and the method acts only on the sender.
     */
    public static void removeFromClan(ProxiedPlayer pp, String[] args) {
        int id = Main.getInstance().getConnection().getIDByPlayerName(pp.getName());
        int clanId = ClanManager.clanManager.getConnection().getClanByID(id);
        if (clanId == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NoClan")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Leave")));
            return;
        }
        // The leader test comes before removal, so in a single call a leader reaches only unLead
        // and never removePlayerFromClan.
        if (ArrayContains.isInArray(ClanManager.clanManager.getConnection().getClanLeaders(clanId), id)) {
            ClanManager.clanManager.getConnection().unLead(id, clanId);
            return;
        }
        ClanManager.clanManager.getConnection().removePlayerFromClan(id, clanId);
        pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Leave.LeftClan")));
    }
}
