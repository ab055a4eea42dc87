/*
 * Base for /clanadmin sub commands that take any CommandSource, so the console can run them.
 * Subclasses implement the CommandSource overload of onCommand. The OnlinePAFPlayer overload that
 * SubCommand requires is empty, so a call through it does nothing. The helpers report failures
 * from the messages file and return null or false for the caller to stop on.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.clanadmin;

import com.velocitypowered.api.command.CommandSource;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/**
 * Base for admin sub commands that take any CommandSource rather than an online player, so they
 * can be run from the console as well.
 */
public abstract class ClanAdminSubCommand extends SubCommand {

	protected ClanAdminSubCommand(String[] pCommands, int pPriority, String pHelp, String pPrefix) {
		super(pCommands, pPriority, pHelp, pPrefix);
	}

	public abstract void onCommand(CommandSource sender, String[] args);

	@Override
	public void onCommand(OnlinePAFPlayer ignored, String[] ignored2) {

	}

	/**
	 * Reads args[1], so run enoughArguments first.
	 */
	protected Clan getClan(CommandSource sender, String[] args) {
		Clan clan = ClansManager.getInstance().getClan(args[1]);
		if (clan == null) {
			sender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages().getString("General.ClanNotFound")));
			return null;
		}
		return clan;
	}

	protected boolean enoughArguments(CommandSource sender, String[] args) {
		// Fails only when args holds exactly one entry.
		if (args.length == 1) {
			sender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages().getString("General.NotEnoughArguments")));
			return false;
		}
		return true;
	}
}
