/*
 * Shows or changes the sender's own setting 10, whose values 0, 1 and 2 are reported as from all,
 * from friends and from nobody. With no argument, the current value and how to change it are
 * shown; an argument of all, friends or nobody, in any case, stores the matching value.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanSubCommand;

import net.md_5.bungee.api.chat.TextComponent;

public class Settings extends ClanSubCommand {
	/**
	 * Built once when the command object is created, and sent for any argument that matches none
	 * of the three keywords.
	 */
	private final TextComponent HELP_MESSAGE = new TextComponent(
			TextComponent.fromLegacyText(
					PREFIX + ClansMain.getInstance().getMessages().getString("Settings.SettingWorthNotFound")));

	public Settings(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length == 1) {
			// A stored value outside 0 to 2 matches no case, so only the how-to-change line is
			// sent.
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
		}
		// Each branch writes its value and returns, so exactly one reply is sent.
		if (args[1].equalsIgnoreCase("all")) {
			pPlayer.setSetting(10, 0);
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("Settings.FromAllNow"));
			return;
		}
		if (args[1].equalsIgnoreCase("friends")) {
			pPlayer.setSetting(10, 1);
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("Settings.FromFriendsNow"));
			return;
		}
		if (args[1].equalsIgnoreCase("nobody")) {
			pPlayer.setSetting(10, 2);
			pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
					+ ClansMain.getInstance().getMessages().getString("Settings.FromNobodyNow"));
			return;
		}
		sendError(pPlayer, HELP_MESSAGE);
	}
}
