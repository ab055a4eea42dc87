/*
 * Shows one friend in the friend list form as a button whose label, image and press action depend
 * on whether that friend is online. The constructor builds the label once from config templates
 * and the friend's data. The image URL and type are read from config on each call, under an Online
 * or Offline key branch. Pressing the button opens the matching detail view, which is given the
 * friend list menu instance.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.buttons;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.PAFFloodGateExtension;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGFriendListMenu;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGOfflineFriendDetailViewMenu;
import de.lorvilia.partyandfriends.extensions.floodgategui.menus.FGOnlineFriendDetailViewMenu;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.utilities.PlayerListElement;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FriendButton extends PAFFloodgateButtonHandler {
    private final String BUTTON_DISPLAY_NAME;
    private final PlayerListElement FRIEND;
    /**
     * Field initializers run before the constructor body, so config is already set when the label
     * is built below.
     */
    private final ConfigurationCreator config = PAFFloodGateExtension.getInstance().getConfig();

    private final FGFriendListMenu FRIEND_LIST_MENU_INSTANCE;

    public FriendButton(PlayerListElement pFriend, FGFriendListMenu pFriendListMenuInstance) {
        this.FRIEND_LIST_MENU_INSTANCE = pFriendListMenuInstance;

        this.FRIEND = pFriend;

        String tempButtonName;

        // The template placeholder is filled before %player_name%. For example, "%player_name% on
        // %server_name%" for Alex on Lobby becomes "Alex on Lobby" after the replace at the end.
        if (FRIEND.isOnline()) {
            tempButtonName = config.getString("FriendListMenu.FriendList.FriendButton.Online.DisplayName")
                    .replace("%server_name%", FRIEND.getServerDisplayName());
        } else {
            // A new formatter is built for each offline friend from the general config's pattern
            // and language tag, so the last-online time follows the configured locale.
            final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(Main.getInstance().getGeneralConfig().getString("General.Time.Format"), Locale.forLanguageTag(Main.getInstance().getGeneralConfig().getString("General.Time.LanguageTag")));

            tempButtonName = config.getString("FriendListMenu.FriendList.FriendButton.Offline.DisplayName").replace("%last_online%", DATE_FORMAT.format(FRIEND.getLastOnline()));
        }

        this.BUTTON_DISPLAY_NAME = tempButtonName.replace("%player_name%", FRIEND.getDisplayName());
    }

    @Override
    public void handleButtonPress(OnlinePAFPlayer pPlayer) {
        FGOfflineFriendDetailViewMenu detailViewMenu;

        // Online status is checked again when the button is pressed, so the menu can differ from
        // the label fixed at construction. The online menu type is assignable to the offline type,
        // so both branches share the single openMenu call.
        if (FRIEND.isOnline()) {
            detailViewMenu = new FGOnlineFriendDetailViewMenu(config, FRIEND, FRIEND_LIST_MENU_INSTANCE);
        } else {
            detailViewMenu = new FGOfflineFriendDetailViewMenu(config, FRIEND, FRIEND_LIST_MENU_INSTANCE);
        }

        detailViewMenu.openMenu(pPlayer);
    }

    @Override
    public String getButtonDisplayName(OnlinePAFPlayer pPlayer) {
        return BUTTON_DISPLAY_NAME;
    }

    @Override
    public String getImageURL(OnlinePAFPlayer pPlayer) {
        // Defaults to the Offline branch and switches only when the friend is currently online, so
        // the image reflects status at call time.
        String pathPart = "Offline";

        if (FRIEND.isOnline()) {
            pathPart = "Online";
        }

        // Returns null when Image.Use is false.
        if (config.getBoolean("FriendListMenu.FriendList.FriendButton." + pathPart + ".Image.Use")) {
            return config.getString("FriendListMenu.FriendList.FriendButton." + pathPart + ".Image.URL");
        } else {
            return null;
        }
    }

    @Override
    public String getImageType(OnlinePAFPlayer pPlayer) {
        String pathPart = "Offline";

        if (FRIEND.isOnline()) {
            pathPart = "Online";
        }

        return config.getString("FriendListMenu.FriendList.FriendButton." + pathPart + ".Image.Type");
    }
}
