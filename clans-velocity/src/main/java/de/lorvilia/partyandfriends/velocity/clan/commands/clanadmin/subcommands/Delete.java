/*
 * Deletes one named clan. It stops when the inherited argument check fails or when getClan yields
 * null; otherwise it deletes the clan and reports the configured Delete.Deleted message.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.subcommands;

import com.velocitypowered.api.command.CommandSource;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class Delete extends ClanAdminSubCommand {
    public Delete(String[] pCommands, String pPrefix) {
        super(pCommands, 3, "§5clanadmin delete [Clan] §8- §7Deletes a clan", pPrefix);
    }

    @Override
    public void onCommand(CommandSource sender, String[] args) {
        if (!enoughArguments(sender, args))
            return;
        Clan clan = getClan(sender, args);
        // A null clan ends the command without any further message from this method.
        if (clan == null)
            return;
        clan.deleteClan();
        sender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages().getString("Delete.Deleted")));
    }
}
