// Stand-in of the Bukkit/Spigot server API: the server's command map: names and aliases to commands (written from the callers in this repo).
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
	private final Map<String, Command> KNOWN = new HashMap<>();

	@Override
	public boolean register(String pFallbackPrefix, Command pCommand) {
		String prefix = pFallbackPrefix.toLowerCase(Locale.ROOT).trim();
		KNOWN.put(prefix + ":" + pCommand.getName().toLowerCase(Locale.ROOT), pCommand);
		boolean registered = KNOWN.putIfAbsent(pCommand.getName().toLowerCase(Locale.ROOT), pCommand) == null;
		for (String alias : pCommand.getAliases())
			if (!alias.isEmpty())
				KNOWN.putIfAbsent(alias.toLowerCase(Locale.ROOT), pCommand);
		return registered;
	}

	@Override
	public Command getCommand(String pName) {
		return KNOWN.get(pName.toLowerCase(Locale.ROOT));
	}

	/**
	 * Runs "label args..." (without slash); false when no command has that label.
	 */
	@Override
	public boolean dispatch(CommandSender pSender, String pCommandLine) {
		String[] parts = pCommandLine.trim().split(" +");
		Command command = getCommand(parts[0]);
		if (command == null)
			return false;
		command.execute(pSender, parts[0], parts[0].isEmpty() ? new String[0] : Arrays.copyOfRange(parts, 1, parts.length));
		return true;
	}
}
