/*
 * Base for clan admin subcommands that any CommandSender can run, not only online players.
 * Subclasses implement the CommandSender form of onCommand. Two helpers check that a clan name
 * follows the subcommand word and resolve that name through ClansManager. On failure each helper
 * sends a prefixed message from the clan messages file and returns false or null.
 */
package de.lorvilia.partyandfriends.clan.api.abstractcommands.clanadmin;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;

public abstract class ClanAdminSubCommand extends SubCommand {

    protected ClanAdminSubCommand(String[] pCommands, int pPriority, String pHelp, String pPrefix) {
        super(pCommands, pPriority, pHelp, pPrefix);
    }

    public abstract void onCommand(CommandSender sender, String[] args);

    /**
     * Left empty, so a call through the player form does nothing; admin work happens only in the
     * CommandSender form.
     */
    @Override
    public void onCommand(OnlinePAFPlayer ignored, String[] ignored2) {

    }

    protected Clan getClan(CommandSender sender, String[] args) {
        // args[0] is the subcommand word and args[1] the clan name, so args must hold at least two
        // entries before this is called.
        Clan clan = ClansManager.getInstance().getClan(args[1]);
        if (clan == null) {
            sender.spigot().sendMessage(new TextComponent(TextComponent.fromLegacyText(PREFIX + ClansMain.getInstance().getMessages().getString("General.ClanNotFound"))));
            return null;
        }
        return clan;
    }

    protected boolean enoughArguments(CommandSender sender, String[] args) {
        if (args.length == 1) {
            sender.spigot().sendMessage(new TextComponent(TextComponent.fromLegacyText(PREFIX + ClansMain.getInstance().getMessages().getString("General.NotEnoughArguments"))));
            return false;
        }
        return true;
    }
}
