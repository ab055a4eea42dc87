// Stand-in of the Bukkit/Spigot server API: a command (written from the callers in this repo).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String NAME;
	private String description, usageMessage, permission;
	private List<String> aliases;

	protected Command(String pName) {
		this(pName, "", "/" + pName, new ArrayList<>());
	}

	protected Command(String pName, String pDescription, String pUsageMessage, List<String> pAliases) {
		NAME = pName;
		description = pDescription;
		usageMessage = pUsageMessage;
		aliases = new ArrayList<>(pAliases);
	}

	public abstract boolean execute(CommandSender pSender, String pCommandLabel, String[] pArgs);

	public String getName() {
		return NAME;
	}

	/**
	 * Returns the name in this stub, unlike Bukkit, where the label is a separate field that
	 * setLabel can change.
	 */
	public String getLabel() {
		return NAME;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public String getDescription() {
		return description;
	}

	public String getUsage() {
		return usageMessage;
	}

	public String getPermission() {
		return permission;
	}

	public void setPermission(String pPermission) {
		permission = pPermission;
	}
}
