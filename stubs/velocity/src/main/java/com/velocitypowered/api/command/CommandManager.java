// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandManager {
	private final Map<String, Command> COMMANDS = new HashMap<>();

	public void register(String alias, Command command, String... otherAliases) {
		COMMANDS.put(alias.toLowerCase(), command);
		for (String other : otherAliases)
			COMMANDS.put(other.toLowerCase(), command);
	}

	public boolean hasCommand(String alias) {
		return COMMANDS.containsKey(alias.toLowerCase());
	}

	/**
	 * Runs "name arg1 arg2" for the source; false when no command has that name.
	 */
	public boolean executeImmediately(CommandSource source, String cmdLine) {
		String[] parts = cmdLine.trim().split(" +");
		Command command = COMMANDS.get(parts[0].toLowerCase());
		if (!(command instanceof SimpleCommand))
			return false;
		String[] args = parts.length == 1 && parts[0].isEmpty() ? new String[0] : Arrays.copyOfRange(parts, 1, parts.length);
		((SimpleCommand) command).execute(new SimpleCommand.Invocation() {
			public CommandSource source() {
				return source;
			}

			public String[] arguments() {
				return args;
			}

			public String alias() {
				return parts[0];
			}
		});
		return true;
	}
}
