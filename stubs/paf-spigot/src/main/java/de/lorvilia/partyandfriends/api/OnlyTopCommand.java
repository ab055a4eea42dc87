// Stand-in of the PAF core (Spigot edition): a player command without sub commands (written from the callers in this repo).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public abstract class OnlyTopCommand extends BukkitCommand {
	private final String PERMISSION, PREFIX;

	public OnlyTopCommand(String[] pNames, String pPermission, String pPrefix) {
		super(pNames[0], "", "", Arrays.asList(pNames).subList(1, pNames.length));
		PERMISSION = pPermission;
		PREFIX = pPrefix;
	}

	public String getPrefix() {
		return PREFIX;
	}

	@Override
	public boolean execute(CommandSender pSender, String pLabel, String[] args) {
		if (!(pSender instanceof Player)) {
			pSender.sendMessage(PREFIX + "This command can only be used by players.");
			return true;
		}
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer((Player) pSender);
		if (PERMISSION != null && !PERMISSION.isEmpty() && !player.hasPermission(PERMISSION))
			player.sendMessage(PREFIX + "You do not have the permission for this command.");
		else
			onCommand(player, args);
		return true;
	}

	protected abstract void onCommand(OnlinePAFPlayer pPlayer, String[] args);
}
