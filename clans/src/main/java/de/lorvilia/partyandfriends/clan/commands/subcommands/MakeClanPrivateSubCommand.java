/*
 * Fixes the public-setting target at 0 and builds both replies, already private and private now,
 * once at construction from the clan prefix and the message file. Later message edits appear only
 * in a new instance.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.clan.ClansMain;

import net.md_5.bungee.api.chat.TextComponent;

public class MakeClanPrivateSubCommand extends ChangeClanPrivateSubCommand {

	public MakeClanPrivateSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp, 0,
				new TextComponent(TextComponent.fromLegacyText(ClansMain.getInstance().getClanPrefix()
						+ ClansMain.getInstance().getMessages().getString("Private.AlreadyPrivate"))),
				new TextComponent(TextComponent.fromLegacyText(ClansMain.getInstance().getClanPrefix()
						+ ClansMain.getInstance().getMessages().getString("Private.PrivateNow"))));
	}

}
