/*
 * Shared body of the commands that switch a clan between the two public-setting values. A subclass
 * fixes the target value and both replies in its constructor, and execute writes the setting only
 * when it differs from that target.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanLeaderCommand;
import de.lorvilia.partyandfriends.clan.api.settings.ClanPublicSetting;

import net.md_5.bungee.api.chat.TextComponent;

public abstract class ChangeClanPrivateSubCommand extends ClanLeaderCommand {
	/**
	 * Value written to the clan's ClanPublicSetting entry; the subclasses shown pass 0 for private
	 * and 1 for public.
	 */
	private final int PUBLIC_STATUS_TO_SET;
	private final TextComponent ALREADY_THIS_VALUE_MESSAGE, PUBLIC_SETTING_VALUE_CHANGED_MESSAGE;

	public ChangeClanPrivateSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp, int pPublicStatusToSet, TextComponent pAlreadyThisValueMessage, TextComponent pPublicSettingValueChangedMessage) {
		super(pCommands, pPermission, pPriority, pHelp);
		PUBLIC_STATUS_TO_SET = pPublicStatusToSet;
		ALREADY_THIS_VALUE_MESSAGE = pAlreadyThisValueMessage;
		PUBLIC_SETTING_VALUE_CHANGED_MESSAGE = pPublicSettingValueChangedMessage;
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		// Comparing first skips a redundant write and tells the leader that nothing changed.
		if (clan.getSettingsValue(ClanPublicSetting.SETTINGS_ID) == PUBLIC_STATUS_TO_SET) {
			pPlayer.sendMessage(ALREADY_THIS_VALUE_MESSAGE);
			return;
		}
		clan.setSettingsValue(ClanPublicSetting.SETTINGS_ID, PUBLIC_STATUS_TO_SET);
		pPlayer.sendMessage(PUBLIC_SETTING_VALUE_CHANGED_MESSAGE);
	}

}
