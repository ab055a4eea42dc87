// Stand-in of the PAF core (Spigot edition): a player command with sub commands (written from the callers in this repo).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class TopCommand<T extends SubCommand> extends OnlyTopCommand {
	protected final List<T> subCommands = new ArrayList<>();

	public TopCommand(String[] pNames, String pPermission, String pPrefix) {
		super(pNames, pPermission, pPrefix);
	}

	/**
	 * Keeps the sub commands ordered by priority (lowest first).
	 */
	public void addCommand(T pCommand) {
		subCommands.add(pCommand);
		subCommands.sort(Comparator.comparingInt(SubCommand::getPriority));
	}

	public T getSubCommand(Class<?> pClass) {
		for (T command : subCommands)
			if (pClass.isInstance(command))
				return command;
		return null;
	}
}
