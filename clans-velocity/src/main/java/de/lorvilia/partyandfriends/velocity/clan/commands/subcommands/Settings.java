/*
 * Shows or changes the caller's own setting 10. With no argument it reports the current value and
 * how to change it. The words all, friends and nobody, in any case, store 0, 1 or 2. Any other
 * argument gets the prebuilt help error.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanSubCommand;

import java.util.Collections;
import java.util.List;

import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class Settings extends ClanSubCommand {
	/**
	 * Built once when the object is constructed from the config message, so later edits to that
	 * message are not seen.
	 */
	private final TextComponent HELP_MESSAGE = LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages()
			.getString("Settings.SettingWorthNotFound"));

	public Settings(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// Setting 10 controls who may send clan invitations: 0 = all, 1 = friends, 2 = nobody
		if (args.length == 1) {
			// A stored value outside 0 to 2 matches no case, so only the HowToChange line is sent.
			switch (pPlayer.getSettingsWorth(10)) {
				case 0:
					pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
							+ ClansMain.getInstance().getMessages().getString("Settings.FromAll"));
					break;
				case 1:
					pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
							+ ClansMain.getInstance().getMessages().getString("Settings.FromFriends"));
					break;
				case 2:
					pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
							+ ClansMain.getInstance().getMessages().getString("Settings.FromNobody"));
					break;
			}
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("Settings.HowToChange"));
			return;
		} else if (args[1].equalsIgnoreCase("all")) {
			pPlayer.setSetting(10, 0);
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("Settings.FromAllNow"));
			return;
		} else if (args[1].equalsIgnoreCase("friends")) {
			pPlayer.setSetting(10, 1);
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("Settings.FromFriendsNow"));
			return;
		} else if (args[1].equalsIgnoreCase("nobody")) {
			pPlayer.setSetting(10, 2);
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("Settings.FromNobodyNow"));
			return;
		}
		sendError(pPlayer, HELP_MESSAGE);
	}

	public List<String> tabCompleteArgument(String[] pArguments) {
		return Collections.emptyList();
	}
}
