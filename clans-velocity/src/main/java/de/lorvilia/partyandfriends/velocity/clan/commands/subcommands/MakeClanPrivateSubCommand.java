/*
 * Configures the shared privacy-toggle command with the value 0 and two messages: one for a clan
 * that is already private, one for a change to private.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class MakeClanPrivateSubCommand extends ChangeClanPrivateSubCommand {

	public MakeClanPrivateSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		// Both messages are read from the config and turned into components once, when the object
		// is built, so later edits to these message entries do not reach this instance.
		super(pCommands, pPermission, pPriority, pHelp, 0, LegacyComponentSerializer.legacyAmpersand()
				.deserialize(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages()
						.getString("Private.AlreadyPrivate")),
				LegacyComponentSerializer.legacyAmpersand().deserialize(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages()
						.getString("Private.PrivateNow")));
	}
}
