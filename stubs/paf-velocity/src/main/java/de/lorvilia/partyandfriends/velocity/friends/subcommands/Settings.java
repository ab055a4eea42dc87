// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.subcommands;

import de.lorvilia.partyandfriends.velocity.api.Setting;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.friends.settings.FriendRequestSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.JumpSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.OfflineSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.OnlineStatusNotificationSetting;
import de.lorvilia.partyandfriends.velocity.friends.settings.PMSetting;
import de.lorvilia.partyandfriends.velocity.party.settings.InviteSetting;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

import java.util.Arrays;
import java.util.List;

/**
 * /friend settings lists the settings; /friend settings <name> changes one.
 */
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
		for (Setting setting : SETTINGS) {
			if (args.length == 0)
				pPlayer.sendMessage(PREFIX + setting.NAME + ": " + pPlayer.getSettingsWorth(setting.SETTINGS_ID));
			else if (setting.NAME.equalsIgnoreCase(args[0])) {
				setting.changeSetting(pPlayer, Arrays.copyOfRange(args, 1, args.length));
				return;
			}
		}
		if (args.length > 0)
			pPlayer.sendMessage(Friends.getInstance().text("Friends.Command.Settings.NotFound", args[0]));
	}
}
