/*
 * Fixes the public-setting target at 1 and builds both replies, already public and public now,
 * once at construction from the clan prefix and the message file. Later message edits appear only
 * in a new instance.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClansMain;

import net.md_5.bungee.api.chat.TextComponent;

public class MakeClanPublicSubCommand extends ChangeClanPrivateSubCommand {

	public MakeClanPublicSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp, 1,
				new TextComponent(TextComponent.fromLegacyText(ClansMain.getInstance().getClanPrefix()
						+ ClansMain.getInstance().getMessages().getString("Public.AlreadyPublic"))),
				new TextComponent(TextComponent.fromLegacyText(ClansMain.getInstance().getClanPrefix()
						+ ClansMain.getInstance().getMessages().getString("Public.PublicNow"))));
	}

}
