// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.utilities;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public abstract class SubCommand {
	protected final String PREFIX;
	private final String[] NAMES;
	private final int PRIORITY;
	public final Component HELP;

	public SubCommand(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		NAMES = pNames;
		PRIORITY = pPriority;
		HELP = LegacyComponentSerializer.legacyAmpersand().deserialize(pHelp == null ? "" : pHelp);
		PREFIX = pPrefix;
	}

	public abstract void onCommand(OnlinePAFPlayer pPlayer, String[] args);

	public boolean isApplicable(String pName) {
		for (String name : NAMES)
			if (name.equalsIgnoreCase(pName))
				return true;
		return false;
	}

	public void printOutHelp(OnlinePAFPlayer pPlayer, String pTopCommandName) {
		pPlayer.sendMessage(HELP);
	}

	public int getPriority() {
		return PRIORITY;
	}
}
