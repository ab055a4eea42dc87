// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api;

import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.proxy.Player;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/**
 * A player command with sub commands, kept in priority order; the proxy calls execute.
 */
public abstract class TopCommand<T extends SubCommand> implements SimpleCommand {
	protected final List<T> subCommands = new ArrayList<>();
	private final String[] NAMES;
	private final String PERMISSION;
	private final String PREFIX;

	public TopCommand(String[] pNames, String pPermission, String pPrefix) {
		NAMES = pNames;
		PERMISSION = pPermission;
		PREFIX = pPrefix;
	}

	protected abstract void onCommand(OnlinePAFPlayer pPlayer, String[] args);

	@Override
	public void execute(Invocation invocation) {
		if (!(invocation.source() instanceof Player)) {
			invocation.source().sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(Main.getInstance().getMessages().getString("General.OnlyPlayers")));
			return;
		}
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer((Player) invocation.source());
		if (PERMISSION != null && !PERMISSION.isEmpty() && !player.hasPermission(PERMISSION))
			player.sendMessage(PREFIX + Main.getInstance().getMessages().getString("General.NoPermission"));
		else
			onCommand(player, invocation.arguments());
	}

	public void addCommand(T pCommand) {
		subCommands.add(pCommand);
		subCommands.sort(Comparator.comparingInt(SubCommand::getPriority));
	}

	public T getSubCommand(Class<? extends SubCommand> pClass) {
		for (T command : subCommands)
			if (pClass.isInstance(command))
				return command;
		return null;
	}

	public String getName() {
		return NAMES[0];
	}

	public String getPrefix() {
		return PREFIX;
	}
}
