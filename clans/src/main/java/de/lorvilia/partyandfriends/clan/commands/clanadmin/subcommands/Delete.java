/*
 * Admin subcommand that deletes one clan named in the arguments and confirms with the
 * Delete.Deleted message.
 */
package de.lorvilia.partyandfriends.clan.commands.clanadmin.subcommands;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;

import org.bukkit.command.CommandSender;

public class Delete extends ClanAdminSubCommand {
    public Delete(String[] pCommands, String pPrefix) {
        super(pCommands, 3, "§5clanadmin delete [Clan] §8- §7Deletes a clan", pPrefix);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        // If the argument check fails or getClan finds nothing, the method returns without
        // deleting; any reply for those cases comes from those helpers, not from here.
        if(!enoughArguments(sender, args))
            return;
        Clan clan = getClan(sender, args);
        if (clan == null)
            return;
        clan.deleteClan();
        sender.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Delete.Deleted"));
    }
}
