// Stand-in of the PAF core (Spigot edition): /friend settings lists the settings; /friend settings <name> changes one (written from the callers in this repo).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.api.Setting;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.friends.settings.FriendRequestSetting;
import de.lorvilia.partyandfriends.friends.settings.JumpSetting;
import de.lorvilia.partyandfriends.friends.settings.OfflineSetting;
import de.lorvilia.partyandfriends.friends.settings.OnlineStatusNotificationSetting;
import de.lorvilia.partyandfriends.friends.settings.PMSetting;
import de.lorvilia.partyandfriends.party.settings.InviteSetting;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.List;

public class Settings extends SubCommand {
	private static Settings instance;
	private final List<Setting> SETTINGS = List.of(new FriendRequestSetting(), new InviteSetting(), new PMSetting(), new OfflineSetting(),
			new JumpSetting(), new OnlineStatusNotificationSetting());

	public Settings(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
		instance = this;
	}

	public static Settings getInstance() {
		return instance;
	}

	public Setting getSettingInstance(Class<? extends Setting> pClass) {
		for (Setting setting : SETTINGS)
			if (pClass.isInstance(setting))
				return setting;
		return null;
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		for (Setting setting : SETTINGS)
			if (args.length == 0)
				pPlayer.sendMessage(PREFIX + setting.NAME + ": " + pPlayer.getSettingsWorth(setting.SETTINGS_ID));
			else if (setting.NAME.equalsIgnoreCase(args[0]))
				setting.changeSetting(pPlayer, args);
	}
}
