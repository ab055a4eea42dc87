// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import java.util.List;

public abstract class SimpleSetting {
	private final List<String> NAMES;
	private final String PERMISSION;
	private final int PRIORITY;

	public SimpleSetting(List<String> pNames, String pPermission, int pPriority) {
		NAMES = pNames;
		PERMISSION = pPermission;
		PRIORITY = pPriority;
	}

	protected abstract String getMessage(OnlinePAFPlayer pPlayer);

	public abstract void changeSetting(OnlinePAFPlayer pPlayer, String[] args);

	public String showMessage(OnlinePAFPlayer pPlayer) {
		return getMessage(pPlayer);
	}

	public boolean isApplicable(OnlinePAFPlayer pPlayer, String pName) {
		return NAMES.stream().anyMatch(pName::equalsIgnoreCase) && (PERMISSION == null || PERMISSION.isEmpty() || pPlayer.hasPermission(PERMISSION));
	}

	public int getPriority() {
		return PRIORITY;
	}
}
