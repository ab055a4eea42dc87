// Stand-in of the PAF core (Spigot edition): console command /pafadmin deleteaccount <player>: fires PAFAccountDeleteEvent, then deletes the account (written from the callers in this repo).
package de.lorvilia.partyandfriends.main.commands;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.events.PAFAccountDeleteEvent;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;

import java.util.Collections;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class PAFAdminCommand extends BukkitCommand {
	public PAFAdminCommand() {
		super("pafadmin", "", "", Collections.emptyList());
	}

	@Override
	public boolean execute(CommandSender pSender, String pLabel, String[] args) {
		if (pSender instanceof Player || args.length < 2 || !args[0].equalsIgnoreCase("deleteaccount")) {
			pSender.sendMessage("Usage (console): /pafadmin deleteaccount <player>");
			return true;
		}
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[1]);
		if (!player.doesExist()) {
			pSender.sendMessage("The player " + args[1] + " does not exist.");
			return true;
		}
		BukkitBungeeAdapter.getInstance().callEvent(new PAFAccountDeleteEvent(player));
		PAFPlayerManager.getInstance().deleteAccount(player);
		pSender.sendMessage("The account of " + player.getName() + " was deleted.");
		return true;
	}
}
