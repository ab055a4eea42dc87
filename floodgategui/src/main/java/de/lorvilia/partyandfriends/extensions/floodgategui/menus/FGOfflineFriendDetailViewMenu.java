/*
 * Builds the Bedrock form menu shown for a friend who is offline, giving the friend's name and
 * last-online time. The constructor adds a back button and a remove-friend button, each only when
 * its config flag allows it, then sorts the menu parts. When the form is built, setTitle fills the
 * title and content from config templates. createAdditionalInfo wraps the same friend in a
 * FriendInfo for the handler. The online subclass reuses this constructor and adds its own
 * buttons.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.friends.subcommands.Remove;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.utilities.PlayerListElement;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

import org.geysermc.cumulus.SimpleForm;

public class FGOfflineFriendDetailViewMenu extends SimpleFormMenuHandler<FGOfflineFriendDetailViewMenu.FriendInfo> {
    /**
     * Friend fixed at construction, used by setTitle, createAdditionalInfo and the online
     * subclass.
     */
    public final PlayerListElement FRIEND;


    public FGOfflineFriendDetailViewMenu(ConfigurationCreator config,
                                         PlayerListElement friend,
                                         PAFFloodgateMenuHandler pLastMenu) {
        super(config);
        FRIEND = friend;

        // Each button is added only when its Use flag is true, and its place comes from the
        // matching Priority key, so missing buttons leave no gap.
        if (config.getBoolean("FriendDetailView.BackButton.Use")) {
            MENU_PARTS.add(
                    new BackButtonMenuPart(
                            config.getInt("FriendDetailView.BackButton.Priority"),
                            pLastMenu
                    )
            );
        }

        // The remove button receives both the friend's name and display name along with the config
        // key prefix for its own settings.
        if (config.getBoolean("FriendDetailView.RemoveFriend.Use")) {
            MENU_PARTS.add(
                    new JustOneButtonMenuPart(
                            config.getInt("FriendDetailView.RemoveFriend.Priority"),
                            new FriendInteractionButton(
                                    Friends.getInstance(),
                                    Remove.class,
                                    "FriendDetailView.RemoveFriend",
                                    friend.getName(),
                                    friend.getDisplayName()
                            )
                    )
            );
        }
        // Sorting after all additions orders the parts by their natural comparison; a subclass
        // that adds parts later must sort again.
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, FriendInfo additionalInfo, SimpleForm.Builder form) {
        // The formatter is built on every call from the general config's pattern and language tag,
        // so the date follows the current locale setting.
        final SimpleDateFormat DATE_FORMAT =
                new SimpleDateFormat(
                        Main.getInstance().getGeneralConfig().getString("General.Time.Format"),
                        Locale.forLanguageTag(Main.getInstance().getGeneralConfig().getString("General.Time.LanguageTag")));
        // %last_online% is replaced before %player_name%, so a display name that contains that
        // placeholder text is left as it is.
        String title = config.getString("FriendDetailView.Offline.Title").replace("%last_online%", DATE_FORMAT.format(FRIEND.getLastOnline()));
        form.title(title.replace("%player_name%", FRIEND.getDisplayName()));

        String content = config.getString("FriendDetailView.Offline.Content").replace("%last_online%", DATE_FORMAT.format(FRIEND.getLastOnline()));
        form.content(content.replace("%player_name%", FRIEND.getDisplayName()));
    }

    @Override
    protected FriendInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        return new FriendInfo(
                FRIEND
        );
    }

    /**
     * Extra data handed to the form handler; its constructor is private, so only the enclosing
     * menu creates it.
     */
    public static class FriendInfo {
        public final PlayerListElement FRIEND;

        private FriendInfo(PlayerListElement friend) {

            FRIEND = friend;
        }
    }
}
