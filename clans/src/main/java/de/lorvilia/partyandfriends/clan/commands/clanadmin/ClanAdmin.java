/*
 * Registers the clanadmin command and routes it to four admin subcommands: Delete, Kick and the
 * two max-length changers. Each subcommand is built from an alias list in the config and shares
 * one chat prefix. A Player sender is refused with a configured message. Other senders get a help
 * listing when no argument is given, or else the first subcommand whose isApplicable accepts
 * args[0]. Anything unmatched gets the CommandNotFound message.
 */
package de.lorvilia.partyandfriends.clan.commands.clanadmin;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;
import de.lorvilia.partyandfriends.clan.commands.clanadmin.subcommands.ChangeMaxLengthName;
import de.lorvilia.partyandfriends.clan.commands.clanadmin.subcommands.ChangeMaxLengthTag;
import de.lorvilia.partyandfriends.clan.commands.clanadmin.subcommands.Delete;
import de.lorvilia.partyandfriends.clan.commands.clanadmin.subcommands.Kick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class ClanAdmin extends BukkitCommand {
    /**
     * The list order is both the help order and the matching order, so the first applicable entry
     * wins if aliases overlap.
     */
    private List<ClanAdminSubCommand> subCommands = new ArrayList<>();
    private String PREFIX = "§8[§5ClanAdmin§8]§r§7 ";

    public ClanAdmin(String... aliases) {
        // Needs at least one alias: the first becomes the command name and the whole array becomes
        // the alias list.
        super(aliases[0], "", "", Arrays.asList(aliases));
        subCommands.add(new Delete(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.Delete.Names").toArray(new String[0]), PREFIX));
        subCommands.add(new Kick(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.Kick.Names").toArray(new String[0]), PREFIX));
        subCommands.add(new ChangeMaxLengthName(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.ChangeMaxLengthClanName.Names").toArray(new String[0]), PREFIX));
        subCommands.add(new ChangeMaxLengthTag(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.ChangeMaxLengthClanTag.Names").toArray(new String[0]), PREFIX));
    }

    @Override
    public boolean execute(CommandSender commandSender, String label, String[] args) {
        // Only non-player senders, such as the console, get past this check; players see only the
        // configured text.
        if (commandSender instanceof Player) {
            commandSender.sendMessage(ClansMain.getInstance().getConfig().getString("AdminCommands.TopCommand.PlayerMessage"));
            return true;
        }
        if (args.length == 0) {
            commandSender.sendMessage("§8§m--------------------§8[§5§lCLANADMIN§8]§m--------------------");
            // Prints each subcommand's HELP text between two divider lines, in list order.
            for (ClanAdminSubCommand command : subCommands) {
                commandSender.sendMessage(command.HELP.getText());
            }
            commandSender.sendMessage("§8§m-----------------------------------------------------");
            return true;
        }
        for (ClanAdminSubCommand command : subCommands) {
            if (command.isApplicable(args[0])) {
                // The full args array, including the subcommand word, is passed on, so subcommands
                // read their own parameters from args[1] onward.
                command.onCommand(commandSender, args);
                return true;
            }
        }
        commandSender.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("General.CommandNotFound"));
        return true;
    }
}
