/*
 * Shows a simple form for one friend request, with accept and decline buttons and an optional back
 * button. The requester is fixed when the menu is constructed. The constructor adds the parts and
 * sorts them once all are present. For each opening, createAdditionalInfo wraps that requester,
 * and setTitle uses its display name to fill the title and content. The two action buttons target
 * the Accept and Deny friend subcommands, passing the requester's name and display name.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Accept;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Deny;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGFriendRequestListDetailView extends SimpleFormMenuHandler<FGFriendRequestListDetailView.FriendRequestInfo> {
    /**
     * Holds one requester per menu instance, so each pending request needs its own menu.
     */
    public final PAFPlayer FRIEND_REQUESTER;

    public FGFriendRequestListDetailView(ConfigurationCreator config, PAFPlayer pFriendRequester, PAFFloodgateMenuHandler pLastMenu) {
        super(config);
        FRIEND_REQUESTER = pFriendRequester;
        // The back part is added only when enabled, and it leads back to the menu passed in as
        // pLastMenu.
        if (config.getBoolean("FriendRequestDetailMenu.BackButton.Use"))
            MENU_PARTS.add(new BackButtonMenuPart(
                    config.getInt("FriendRequestDetailMenu.BackButton.Priority"),
                    pLastMenu
            ));
        MENU_PARTS.add(new JustOneButtonMenuPart<>(
                config.getInt("FriendRequestDetailMenu.AcceptButton.Priority"),
                new FriendInteractionButton(Friends.getInstance(), Accept.class, "FriendRequestDetailMenu.AcceptButton", pFriendRequester.getName(), pFriendRequester.getDisplayName())
        ));
        MENU_PARTS.add(new JustOneButtonMenuPart<>(
                config.getInt("FriendRequestDetailMenu.DeclineButton.Priority"),
                new FriendInteractionButton(Friends.getInstance(), Deny.class, "FriendRequestDetailMenu.DeclineButton", pFriendRequester.getName(), pFriendRequester.getDisplayName())
        ));
        // Sorting runs after every add, so the optional back part takes its place by the parts'
        // natural ordering and not by the order in which they were added.
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, FriendRequestInfo additionalInfo, SimpleForm.Builder form) {
        // The same %player_name% placeholder is replaced in both the title and the content.
        form.title(config.getString("FriendRequestDetailMenu.Title").replace("%player_name%", additionalInfo.FRIEND_REQUESTER.getDisplayName()));
        form.content(config.getString("FriendRequestDetailMenu.Content").replace("%player_name%", additionalInfo.FRIEND_REQUESTER.getDisplayName()));
    }

    @Override
    protected FriendRequestInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        // Each call creates a new info object, but it always wraps the same stored requester.
        return new FriendRequestInfo(FRIEND_REQUESTER);
    }


    public static class FriendRequestInfo {
        public final PAFPlayer FRIEND_REQUESTER;

        /**
         * Only the enclosing menu can construct this, through createAdditionalInfo.
         */
        private FriendRequestInfo(PAFPlayer pFriendRequester) {
            FRIEND_REQUESTER = pFriendRequester;
        }
    }
}
