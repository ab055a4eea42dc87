package de.lorvilia.partyandfriends.extensions.ts3.api.command.ts3;

import com.github.theholywaffle.teamspeak3.api.event.TextMessageEvent;

import java.util.List;

/**
 * A command a TS user writes to the query client; args[0] is the name as written, with its "!".
 */
public abstract class TS3TopCommand {
	private final List<String> NAMES;

	public TS3TopCommand(List<String> pNames) {
		NAMES = pNames;
	}

	public boolean isApplicable(String pName) {
		return NAMES.stream().anyMatch(pName::equalsIgnoreCase);
	}

	public abstract void onExecute(TextMessageEvent pEvent, String[] args);
}
