/*
 * Configures the shared privacy-toggle command with the value 1, the counterpart of the private
 * variant's 0, and its two messages for already public and now public.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class MakeClanPublicSubCommand extends ChangeClanPrivateSubCommand {

	public MakeClanPublicSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		// Both components are built once in the constructor from the clan prefix plus the
		// configured text, so later edits to these message entries do not reach this instance.
		super(pCommands, pPermission, pPriority, pHelp, 1, LegacyComponentSerializer.legacyAmpersand()
				.deserialize(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages()
						.getString("Public.AlreadyPublic")),
				LegacyComponentSerializer.legacyAmpersand().deserialize(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages()
						.getString("Public.PublicNow")));
	}
}
