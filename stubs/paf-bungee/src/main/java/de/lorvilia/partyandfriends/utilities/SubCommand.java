// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.utilities;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;

public abstract class SubCommand implements Comparable<SubCommand> {
	public final TextComponent HELP;
	protected final String PREFIX;
	private final List<String> NAMES;
	private final int PRIORITY;
	private final String PERMISSION;

	public SubCommand(List<String> pNames, int pPriority, String pHelp, String pPermission, String pPrefix) {
		NAMES = pNames;
		PRIORITY = pPriority;
		HELP = new TextComponent(pHelp == null ? "" : pHelp);
		PERMISSION = pPermission;
		PREFIX = pPrefix;
	}

	public abstract void onCommand(OnlinePAFPlayer pPlayer, String[] args);

	public String getCommandName() {
		return NAMES.get(0);
	}

	public boolean isApplicable(String pName) {
		return NAMES.stream().anyMatch(pName::equalsIgnoreCase);
	}

	public boolean hasPermission(OnlinePAFPlayer pPlayer) {
		return PERMISSION == null || PERMISSION.isEmpty() || pPlayer.hasPermission(PERMISSION);
	}

	public void printOutHelp(OnlinePAFPlayer pPlayer, String pCommandName) {
		pPlayer.sendMessage(HELP.getText());
	}

	@Override
	public int compareTo(SubCommand pOther) {
		return Integer.compare(PRIORITY, pOther.PRIORITY);
	}
}
