/*
 * Registers a command named friend, plus several aliases, that ignores its arguments and only
 * sends the sender a fixed red-coloured notice.
 */
package de.lorvilia.partyandfriends.main.checkfail;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;

public class RemovedAccessCommand extends BukkitCommand {
    public RemovedAccessCommand() {
        // The description and usage message are empty, and the alias list itself includes an empty
        // string.
        super("friend", "", "", Arrays.asList("", "friends", "party", "f", "p", "msg", "fr"));
    }

    @Override
    public boolean execute(CommandSender sender, String parameter, String[] args) {
        sender.sendMessage("§cAccess to this plugin was removed removed due to violating the eula of spigotmc.org, " +
                "by uploading plugins to leak pages. If you downloaded this plugin from another website than " +
                "spigotmc.org you need to download it from: https://www.spigotmc.org/resources/paf" +
                ".11633/ in order to use it.");
        // Returning true marks the command as handled, so Bukkit does not fall back to printing a
        // usage message.
        return true;
    }
}
