// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.utilities.SubCommand;

import net.md_5.bungee.api.plugin.Command;

/**
 * A command whose sub commands can be looked up by their class.
 */
public abstract class TopCommand<T extends SubCommand> extends Command {
	public TopCommand(String pName, String pPermission, String... pAliases) {
		super(pName, pPermission, pAliases);
	}

	public abstract T getSubCommand(Class<? extends SubCommand> pClass);
}
