/*
 * Invites the sender's online clan mates to a party. For each one it runs the party command's
 * "invite" action on the sender's behalf. It walks the clan's member ids and then its leader ids,
 * skipping the sender, and turns each id into a name and then into an online player. It counts the
 * invites issued so it can report when none went out.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.main.Main;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Party {
    /**
     * Takes no arguments; everything is derived from the sender.
     */
    public static void party(ProxiedPlayer pp) {
        int id = Main.getInstance().getConnection().getIDByPlayerName(pp.getName()), clanId = ClanManager.clanManager.getConnection().getClanByID(id);
        if (clanId == 0) {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("General.NoClan")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("General.HowToCreateAClan")));
            return;
        }
        int[] allClanMembers = ClanManager.clanManager.getConnection().getPlayersInsideClanAsArray(clanId);
        int[] leaders = ClanManager.clanManager.getConnection().getClanLeaders(clanId);
        // Counts invite commands issued, not invites accepted.
        int membersInParty = 0;
        for (int member : allClanMembers) {
            if (id != member) {
                // getPlayer returns null for a player not connected to this proxy, so offline clan
                // mates are skipped.
                ProxiedPlayer playerToInvite = BungeeCord.getInstance().getPlayer(Main.getInstance().getConnection().getName(member));
                if (playerToInvite != null) {
                    Main.getInstance().getPartyCommand().execute(pp, new String[]{"invite", playerToInvite.getName()});
                    membersInParty++;
                }
            }
        }
        // Leaders are walked separately from members, so a leader who also appears in the member
        // array gets two invite commands and is counted twice.
        for (int leaderToInvite : leaders) {
            if (id != leaderToInvite) {
                ProxiedPlayer playerToInvite = BungeeCord.getInstance().getPlayer(Main.getInstance().getConnection().getName(leaderToInvite));
                if (playerToInvite != null) {
                    Main.getInstance().getPartyCommand().execute(pp, new String[]{"invite", playerToInvite.getName()});
                    membersInParty++;
                }
            }
        }
        // Party.Empty is sent only when no clan mate was online, for example in a clan of three
        // where both others are offline.
        if (membersInParty == 0)
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getClanPrefix() + ClanManager.clanManager.getMessages().getString("Party.Empty")));
    }
}
