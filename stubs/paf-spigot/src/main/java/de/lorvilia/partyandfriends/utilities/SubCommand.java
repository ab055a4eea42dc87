// Stand-in of the PAF core (Spigot edition): a sub command (written from the callers in this repo).
package de.lorvilia.partyandfriends.utilities;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import net.md_5.bungee.api.chat.TextComponent;

public abstract class SubCommand {
	public final String PREFIX;
	public final TextComponent HELP;
	private final String[] NAMES;
	private final int PRIORITY;

	public SubCommand(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		NAMES = pNames;
		PRIORITY = pPriority;
		HELP = new TextComponent(pHelp);
		PREFIX = pPrefix;
	}

	public boolean isApplicable(String pName) {
		for (String name : NAMES)
			if (name.equalsIgnoreCase(pName))
				return true;
		return false;
	}

	public int getPriority() {
		return PRIORITY;
	}

	public String[] getNames() {
		return NAMES;
	}

	public void printOutHelp(OnlinePAFPlayer pPlayer, String pTopCommandName) {
		pPlayer.sendMessage(HELP);
	}

	public abstract void onCommand(OnlinePAFPlayer pPlayer, String[] args);
}
