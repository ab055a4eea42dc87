/*
 * Removes a player from whichever clan they belong to. It looks the player up by the name in
 * args[1] and stops with a message if that player does not exist or is in no clan. Otherwise it
 * calls removeFromClan on the clan that the clans manager returns for that player.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.subcommands;

import com.velocitypowered.api.command.CommandSource;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class Kick extends ClanAdminSubCommand {
    public Kick(String[] pCommands, String pPrefix) {
        super(pCommands, 10, "§5clanadmin kick [Player] §8- §7Kicks a player from a clan", pPrefix);
    }

    @Override
    public void onCommand(CommandSource sender, String[] args) {
        if (!enoughArguments(sender, args))
            return;

        PAFPlayer toKick = PAFPlayerManager.getInstance().getPlayer(args[1]);
        // Existence is checked with doesExist on the returned player, not with a null test.
        if (!toKick.doesExist()) {
            sender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + "§7The player does not exist."));
            return;
        }

        Clan clan = ClansManager.getInstance().getClan(toKick);
        if (clan == null) {
            sender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + "§7This player is not inside a clan"));
            return;
        }

        clan.removeFromClan(toKick);
        // The success line uses the clan prefix from ClansMain, not the admin PREFIX used by the
        // error lines above.
        sender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages().getString("Kick.PlayerKicked")));
    }
}
