/*
 * Changes the limit on clan tag length, in the same steps as the name limit command. It parses
 * args[1] and deletes each clan whose id the connection returns for the new tag limit. It then
 * stores that limit through the connection and sets it on the Create sub command.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.subcommands;

import com.velocitypowered.api.command.CommandSource;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.clans.clan.MySQLClan;
import de.lorvilia.partyandfriends.velocity.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Create;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class ChangeMaxLengthTag extends ClanAdminSubCommand {
    public ChangeMaxLengthTag(String[] pCommands, String pPrefix) {
        super(pCommands, 5, "§5clanadmin maxlengthtag [New max length] §8- §7Changes the max length of the tags of clans. WARNING: This will delete all clans with a longer tags", pPrefix);
    }

    @Override
    public void onCommand(CommandSource pSender, String[] args) {

        if (args.length < 2) {
            pSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + "You need to give a max length for the tag."));
            return;
        }

        Integer newMaxLength;
        try {
            // Non-numeric input such as x and values past int range such as 3000000000 throw
            // NumberFormatException and are reported as not a number.
            newMaxLength = Integer.valueOf(args[1]);
        } catch (NumberFormatException e) {
            pSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + args[1] + " is not a number"));
            return;
        }

        // A limit below 1 is rejected before any clan is touched, so for example 0 or -2 deletes
        // nothing.
        if (newMaxLength < 1) {
            pSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + "The new number is too low."));
            return;
        }

        // Deletion happens before the limit changes. With a limit of 4, each id returned for 4 is
        // removed by building a MySQLClan for it. The success line follows even if no ids came
        // back.
        for (int clanID : ClansMain.getInstance().getConnection().getIDClansTagLongerThan(newMaxLength)) {
            new MySQLClan(clanID).deleteClan();
        }
        pSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + "All clans with a too long tag were deleted."));

        // After the deletions, the limit is stored through the connection and also set on the
        // Create sub command, so later clan creation uses it too.
        ClansMain.getInstance().getConnection().changeMaxTagLength(newMaxLength);

        ((Create) ClanCommands.getInstance().getSubCommand(Create.class)).setMaxLengthClanTag(newMaxLength);
        pSender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + "The max length of the clan tag was changed."));
    }
}
