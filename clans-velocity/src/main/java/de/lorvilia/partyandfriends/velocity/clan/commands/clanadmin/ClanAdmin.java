/*
 * Routes the clan admin command to one of four sub commands. The constructor builds each sub
 * command from an alias list read from the config and hands it the shared prefix. execute turns
 * away Player sources and prints every sub command's help line when no argument is given.
 * Otherwise it passes the full argument array to the first sub command that accepts args[0].
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.proxy.Player;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.subcommands.ChangeMaxLengthName;
import de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.subcommands.ChangeMaxLengthTag;
import de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.subcommands.Delete;
import de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.subcommands.Kick;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class ClanAdmin implements SimpleCommand {
    /**
     * Insertion order sets both the order of the help lines and the order of matching, so if two
     * sub commands accept the same alias, the one added earlier wins.
     */
    private final List<ClanAdminSubCommand> subCommands = new ArrayList<>();
    private final String PREFIX = "§8[§5ClanAdmin§8]§r§7 ";

    public ClanAdmin() {
        subCommands.add(new Delete(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.Delete.Names").toArray(new String[0]), PREFIX));
        subCommands.add(new Kick(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.Kick.Names").toArray(new String[0]), PREFIX));
        subCommands.add(new ChangeMaxLengthName(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.ChangeMaxLengthClanName.Names").toArray(new String[0]), PREFIX));
        subCommands.add(new ChangeMaxLengthTag(ClansMain.getInstance().getConfig().getStringList("AdminCommands.SubCommand.ChangeMaxLengthClanTag.Names").toArray(new String[0]), PREFIX));
    }

    @Override
    public void execute(SimpleCommand.Invocation invocation) {
        // Passes Velocity's Invocation on to the source-and-arguments overload, so both entry
        // points run the same checks.
        execute(invocation.source(), invocation.arguments());
    }

    public void execute(CommandSource commandSender, String[] args) {
        // Only sources that are not a Player get past this check; a player receives the configured
        // PlayerMessage instead.
        if (commandSender instanceof Player) {
            commandSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(ClansMain.getInstance().getConfig().getString("AdminCommands.TopCommand.PlayerMessage")));
            return;
        }

        if (args.length == 0) {
            commandSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize("§8§m--------------------§8[§5§lCLANADMIN§8]§m--------------------"));
            for (ClanAdminSubCommand command : subCommands) {
                commandSender.sendMessage(command.HELP);
            }
            commandSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize("§8§m-----------------------------------------------------"));
            return;
        }

        for (ClanAdminSubCommand command : subCommands) {
            if (command.isApplicable(args[0])) {
                // The whole array is passed on, so args[0] is still the alias and each sub command
                // reads its own parameters from args[1] onward.
                command.onCommand(commandSender, args);
                return;
            }
        }

        // Reached only when no sub command accepted args[0].
        commandSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages().getString("General.CommandNotFound")));
    }
}
