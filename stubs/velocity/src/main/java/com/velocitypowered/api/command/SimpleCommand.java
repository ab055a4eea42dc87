// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.command;

public interface SimpleCommand extends Command {
	void execute(Invocation invocation);

	interface Invocation {
		CommandSource source();

		String[] arguments();

		String alias();
	}
}
