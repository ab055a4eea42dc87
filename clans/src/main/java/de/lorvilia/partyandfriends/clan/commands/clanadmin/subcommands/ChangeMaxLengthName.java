/*
 * Admin subcommand that changes the maximum clan name length. It parses a positive integer and
 * deletes every clan the connection reports as having a longer name. It then saves the new limit
 * through the connection and pushes it into the Create subcommand, so new clans are checked
 * against it at once.
 */
package de.lorvilia.partyandfriends.clan.commands.clanadmin.subcommands;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;
import de.lorvilia.partyandfriends.clan.clans.clan.MySQLClan;
import de.lorvilia.partyandfriends.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.clan.commands.subcommands.Create;

import org.bukkit.command.CommandSender;

public class ChangeMaxLengthName extends ClanAdminSubCommand {
    public ChangeMaxLengthName(String[] pCommands, String pPrefix) {
        super(pCommands, 5, "§5clanadmin maxlengthname [New max length] §8- §7Changes the max length of the names of clans. WARNING: This will delete all clans with a longer name", pPrefix);
    }

    @Override
    public void onCommand(CommandSender pSender, String[] args) {
        if (args.length < 2) {
            pSender.sendMessage(PREFIX + "You need to give a max length for the name.");
            return;
        }
        Integer newMaxLength;
        try {
            // Integer.valueOf rejects non-numeric text such as "abc" and values outside the int
            // range such as "99999999999", and both reach the reply below.
            newMaxLength = Integer.valueOf(args[1]);
        } catch (NumberFormatException e) {
            pSender.sendMessage(PREFIX + args[1] + " is not a number");
            return;
        }
        // Zero and negative limits are refused before anything is deleted.
        if (newMaxLength < 1) {
            pSender.sendMessage(PREFIX + "The new number is too low.");
            return;
        }
        // Clans are deleted one by one through MySQLClan before the new limit is saved. The
        // "deleted" reply is sent even when no clan matched.
        for (int clanID : ClansMain.getInstance().getConnection().getIDClansNameLongerThan(newMaxLength)) {
            new MySQLClan(clanID).deleteClan();
        }
        pSender.sendMessage(PREFIX + "All clans with a too long name were deleted.");
        // The stored limit and Create's in-memory limit are both updated, so the change takes
        // effect without a reload.
        ClansMain.getInstance().getConnection().changeMaxNameLength(newMaxLength);
        ((Create) ClanCommands.getInstance().getSubCommand(Create.class)).setMaxLengthClanName(newMaxLength);
        pSender.sendMessage(PREFIX + "The max length of the clan name was changed.");
    }
}
