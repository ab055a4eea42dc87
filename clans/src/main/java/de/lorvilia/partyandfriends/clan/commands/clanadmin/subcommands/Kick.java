/*
 * Admin subcommand that removes a player from their clan. The player is found by name rather than
 * by clan name.
 */
package de.lorvilia.partyandfriends.clan.commands.clanadmin.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.clanadmin.ClanAdminSubCommand;

import org.bukkit.command.CommandSender;

public class Kick extends ClanAdminSubCommand {
    public Kick(String[] pCommands, String pPrefix) {
        super(pCommands, 10, "§5clanadmin kick [Player] §8- §7Kicks a player from a clan", pPrefix);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        if(!enoughArguments(sender, args))
            return;
        // args[1] is the player name. The player record must exist and belong to a clan, and each
        // failure gets its own prefixed reply.
        PAFPlayer toKick = PAFPlayerManager.getInstance().getPlayer(args[1]);
        if (!toKick.doesExist()) {
            sender.sendMessage(PREFIX + "§7The player does not exist.");
            return;
        }
        Clan clan = ClansManager.getInstance().getClan(toKick);
        if (clan == null) {
            sender.sendMessage(PREFIX + "§7This player is not inside a clan");
            return;
        }
        // removeFromClan is called on the clan found for this player, so no clan name argument is
        // needed.
        clan.removeFromClan(toKick);
        // The success reply uses the clan prefix, not the admin prefix used for the error replies
        // above.
        sender.sendMessage(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages().getString("Kick.PlayerKicked"));
    }
}
