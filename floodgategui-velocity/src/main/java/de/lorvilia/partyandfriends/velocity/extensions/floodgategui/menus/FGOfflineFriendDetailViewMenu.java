/*
 * Shows an offline friend in a simple form whose title and content carry the friend's display name
 * and last-online time. The constructor can add a back button to the previous menu and a
 * remove-friend button that drives the Friends command's Remove subcommand. Each button is gated
 * by a .Use flag and placed by a .Priority value, and the constructor then sorts the parts. FRIEND
 * is fixed at construction and is what setTitle reads, while the FriendInfo produced on each
 * opening wraps the same element for the menu parts.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Remove;
import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.velocity.utilities.PlayerListElement;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

import org.geysermc.cumulus.SimpleForm;

public class FGOfflineFriendDetailViewMenu extends SimpleFormMenuHandler<FGOfflineFriendDetailViewMenu.FriendInfo> {
    /**
     * Fixed for the menu's lifetime. The online subclass also reads it to fill its own title and
     * content.
     */
    public final PlayerListElement FRIEND;

    public FGOfflineFriendDetailViewMenu(ConfigurationCreator pConfig, PlayerListElement pFriend, PAFFloodgateMenuHandler pLastMenu) {
        super(pConfig);
        FRIEND = pFriend;
        if (pConfig.getBoolean("FriendDetailView.BackButton.Use"))
            MENU_PARTS.add(new BackButtonMenuPart(pConfig.getInt("FriendDetailView.BackButton.Priority"), pLastMenu));
        if (pConfig.getBoolean("FriendDetailView.RemoveFriend.Use"))
            MENU_PARTS.add(new JustOneButtonMenuPart(pConfig.getInt("FriendDetailView.RemoveFriend.Priority"),
                    new FriendInteractionButton(Friends.getInstance(), Remove.class,
                            "FriendDetailView.RemoveFriend", pFriend.getName(), pFriend.getDisplayName())));
        // This sort sees only the parts added so far, so a subclass that appends more parts must
        // sort again.
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, FGOfflineFriendDetailViewMenu.FriendInfo pAdditionalInfo, SimpleForm.Builder pForm) {
        // A new formatter is built on every call from the general config's pattern and language
        // tag. Config changes therefore apply from the next opening, and no formatter instance is
        // shared between calls.
        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(Main.getInstance().getGeneralConfig().getString("General.Time.Format"),
                Locale.forLanguageTag(Main.getInstance().getGeneralConfig().getString("General.Time.LanguageTag")));
        // %last_online% is replaced before %player_name% in both strings, and the date is
        // formatted once for the title and once for the content.
        String title = config.getString("FriendDetailView.Offline.Title").replace("%last_online%", DATE_FORMAT.format(FRIEND.getLastOnline()));
        pForm.title(title.replace("%player_name%", FRIEND.getDisplayName()));
        String content = config.getString("FriendDetailView.Offline.Content").replace("%last_online%", DATE_FORMAT.format(FRIEND.getLastOnline()));
        pForm.content(content.replace("%player_name%", FRIEND.getDisplayName()));
    }

    @Override
    protected FGOfflineFriendDetailViewMenu.FriendInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        return new FriendInfo(FRIEND);
    }

    /**
     * Per-opening data handed to the menu parts. It holds the same element as the menu's FRIEND
     * field.
     */
    public static class FriendInfo {
        public final PlayerListElement FRIEND;

        /**
         * Private, yet still reachable from the enclosing menu's createAdditionalInfo, which the
         * online subclass inherits.
         */
        private FriendInfo(PlayerListElement pFriend) {
            FRIEND = pFriend;
        }
    }
}
