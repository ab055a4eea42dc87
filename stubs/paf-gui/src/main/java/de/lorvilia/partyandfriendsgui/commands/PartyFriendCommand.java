// Stand-in of the PAF GUI plugin API: a GUI command; registers itself in the server's command map (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public abstract class PartyFriendCommand extends BukkitCommand {
	public PartyFriendCommand(List<String> pAliases) {
		super(pAliases.get(0), "", "", pAliases);
		Bukkit.getServer().getCommandMap().register("PAFGUI", this);
	}

	@Override
	public boolean execute(CommandSender pSender, String pLabel, String[] args) {
		if (pSender instanceof Player)
			onCommand((Player) pSender, pLabel, args);
		return true;
	}

	protected abstract void onCommand(Player pPlayer, String pCommand, String[] args);
}
