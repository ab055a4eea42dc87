/*
 * Shows or changes the sender's clan invite setting, stored as an integer per player id. The
 * values are 0 for all, 1 for friends and 2 for nobody. With a single argument it reads the stored
 * value and prints the matching message. Otherwise it maps the word in args[1] to its number,
 * saves it with setClanSetting and confirms the change.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClanManager;
import de.lorvilia.partyandfriends.main.Main;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Settings {

    /**
     * args.length == 1 is treated as a request to read the setting, and args[1] holds the new
     * value when one is given.
     */
    public static void settings(ProxiedPlayer pp, String[] args) {
        if (args.length == 1) {
            switch (ClanManager.clanManager.getConnection().getInviteSetting(Main.getInstance().getConnection().getIDByPlayerName(pp.getName()))) {
                case 0:
                    pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Settings.FromAll")));
                    break;
                case 1:
                    pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Settings.FromFriends")));
                    break;
                case 2:
                    pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Settings.FromNobdoy")));
                    break;
                // A stored value outside 0 to 2 sends no message at all.
                default:
                    break;
            }
            return;
        }
        // Matching ignores case, so "Friends" and "FRIENDS" both store 1.
        if (args[1].equalsIgnoreCase("all")) {
            ClanManager.clanManager.getConnection().setClanSetting(Main.getInstance().getConnection().getIDByPlayerName(pp.getName()), 0);
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Settings.FromAllNow")));
        } else if (args[1].equalsIgnoreCase("friends")) {
            ClanManager.clanManager.getConnection().setClanSetting(Main.getInstance().getConnection().getIDByPlayerName(pp.getName()), 1);
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Settings.FromFriendsNow")));
        } else if (args[1].equalsIgnoreCase("nobody")) {
            ClanManager.clanManager.getConnection().setClanSetting(Main.getInstance().getConnection().getIDByPlayerName(pp.getName()), 2);
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Settings.FromNobodyNow")));
        } else {
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("Settings.SettingWorthNotFound")));
            pp.sendMessage(new TextComponent(ClanManager.clanManager.getMessages().getString("CommandUsage.Settings")));
        }
    }
}
