// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.api.Setting;
import de.lorvilia.partyandfriends.api.SimpleSetting;
import de.lorvilia.partyandfriends.api.friends.abstractcommands.FriendSubCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.friends.settings.FriendRequestSetting;
import de.lorvilia.partyandfriends.friends.settings.JumpSetting;
import de.lorvilia.partyandfriends.friends.settings.OfflineSetting;
import de.lorvilia.partyandfriends.friends.settings.OnlineStatusNotificationSetting;
import de.lorvilia.partyandfriends.friends.settings.PMSetting;
import de.lorvilia.partyandfriends.party.settings.InviteSetting;
import de.lorvilia.partyandfriends.main.Main;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * /friend settings shows every setting; /friend settings <name> changes that one.
 */
public class Settings extends FriendSubCommand {
	private final List<SimpleSetting> SETTINGS = new ArrayList<>();

	private static Settings instance;

	public Settings(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
		instance = this;
		for (Setting setting : List.of(new FriendRequestSetting(), new InviteSetting(), new PMSetting(), new OfflineSetting(), new JumpSetting(),
				new OnlineStatusNotificationSetting()))
			registerSetting(setting);
	}

	public static Settings getInstance() {
		return instance;
	}

	public Setting getSettingInstance(Class<? extends Setting> pClass) {
		for (SimpleSetting setting : SETTINGS)
			if (pClass.isInstance(setting))
				return (Setting) setting;
		return null;
	}

	public void registerSetting(SimpleSetting pSetting) {
		SETTINGS.add(pSetting);
		SETTINGS.sort(Comparator.comparingInt(SimpleSetting::getPriority));
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length == 1) {
			pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Friends.Command.Settings.Head"));
			for (SimpleSetting setting : SETTINGS)
				pPlayer.sendMessage(setting.showMessage(pPlayer));
			return;
		}
		for (SimpleSetting setting : SETTINGS)
			if (setting.isApplicable(pPlayer, args[1])) {
				setting.changeSetting(pPlayer, args);
				return;
			}
		sendError(pPlayer, "Friends.Command.Settings.NotFound");
	}
}
