// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.party.abstractcommands;

import java.util.List;

/**
 * A sub command only the party leader may run (PartyCommand refuses everybody else).
 */
public abstract class LeaderNeededCommand extends PartySubCommand {
	public LeaderNeededCommand(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public boolean hasAccess(int pPermissionHeight) {
		return pPermissionHeight == 2;
	}
}
