// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api;

import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

/**
 * A player command without sub commands.
 */
public abstract class OnlyTopCommand extends TopCommand<SubCommand> {
	public OnlyTopCommand(String[] pNames, String pPermission, String pPrefix) {
		super(pNames, pPermission, pPrefix);
	}
}
