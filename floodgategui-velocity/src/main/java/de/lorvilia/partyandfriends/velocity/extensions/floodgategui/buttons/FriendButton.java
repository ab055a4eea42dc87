/*
 * Builds the friend-list button for one friend: its label, its image and the detail menu it opens.
 * The label is computed once in the constructor from the extension's config. Online friends show
 * their server and offline friends show their last-online time. The image lookups and the press
 * handler instead check the friend's online state on each call. The list menu passed in is handed
 * on to whichever detail menu is opened.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.PAFFloodGateExtension;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus.FGFriendListMenu;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus.FGOfflineFriendDetailViewMenu;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus.FGOnlineFriendDetailViewMenu;
import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.velocity.utilities.PlayerListElement;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FriendButton extends PAFFloodgateButtonHandler {
	private final String BUTTON_DISPLAY_NAME;
	private final PlayerListElement FRIEND;
	private final ConfigurationCreator config = PAFFloodGateExtension.getInstance().getConfig();
	private final FGFriendListMenu FRIEND_LIST_MENU_INSTANCE;

	public FriendButton(PlayerListElement pFriend, FGFriendListMenu pFriendListMenuInstance) {
		FRIEND_LIST_MENU_INSTANCE = pFriendListMenuInstance;
		FRIEND = pFriend;
		String tempButtonName;
		if (FRIEND.isOnline()) {
			tempButtonName = config.getString(
							"FriendListMenu.FriendList.FriendButton.Online.DisplayName")
					.replace("%server_name%", FRIEND.getServerDisplayName());
		} else {
			// The last-online time is formatted with the pattern and language tag from the general
			// config, and a new formatter is built for each offline button.
			SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(Main.getInstance().getGeneralConfig().getString("General.Time.Format"), Locale.forLanguageTag(Main.getInstance().getGeneralConfig().getString("General.Time.LanguageTag")));
			tempButtonName = config.getString(
							"FriendListMenu.FriendList.FriendButton.Offline.DisplayName")
					.replace("%last_online%", DATE_FORMAT.format(FRIEND.getLastOnline()));
		}
		// %player_name% is filled in after the online or offline template, so both variants
		// support it; for example, the template "%player_name% - %server_name%" for friend Alex on
		// server Lobby gives "Alex - Lobby".
		BUTTON_DISPLAY_NAME = tempButtonName.replace("%player_name%", FRIEND.getDisplayName());
	}

	@Override
	public void handleButtonPress(OnlinePAFPlayer pPlayer) {
		FGOfflineFriendDetailViewMenu detailViewMenu;
		// The online menu can be assigned to the offline menu type, so one variable holds either
		// one and openMenu is called the same way.
		if (FRIEND.isOnline())
			detailViewMenu = new FGOnlineFriendDetailViewMenu(config, FRIEND, FRIEND_LIST_MENU_INSTANCE);
		else
			detailViewMenu = new FGOfflineFriendDetailViewMenu(config, FRIEND, FRIEND_LIST_MENU_INSTANCE);
		detailViewMenu.openMenu(pPlayer);
	}

	@Override
	public String getButtonDisplayName(OnlinePAFPlayer pPlayer) {
		return BUTTON_DISPLAY_NAME;
	}

	@Override
	public String getImageURL(OnlinePAFPlayer pPlayer) {
		String pathPart = "Offline";
		if (FRIEND.isOnline()) {
			pathPart = "Online";
		}
		// Returns null when the image is turned off for the friend's current online or offline
		// state.
		if (config.getBoolean(
				"FriendListMenu.FriendList.FriendButton." + pathPart + ".Image.Use")) {
			return config.getString(
					"FriendListMenu.FriendList.FriendButton." + pathPart + ".Image.URL");
		}
		return null;
	}

	@Override
	public String getImageType(OnlinePAFPlayer pPlayer) {
		String pathPart = "Offline";
		if (FRIEND.isOnline()) {
			pathPart = "Online";
		}
		return config.getString(
				"FriendListMenu.FriendList.FriendButton." + pathPart + ".Image.Type");
	}
}
