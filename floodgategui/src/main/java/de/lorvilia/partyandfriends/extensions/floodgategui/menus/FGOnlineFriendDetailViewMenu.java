/*
 * Builds the Bedrock form menu shown for a friend who is online, extending the offline view with
 * jump and party-invite buttons. The inherited constructor first adds the back and remove buttons
 * and sorts them. This constructor then adds its own optional buttons and sorts the full list
 * again. setTitle is replaced so the title and content show the friend's current server instead of
 * a last-online date.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.friends.subcommands.Jump;
import de.lorvilia.partyandfriends.party.command.PartyCommand;
import de.lorvilia.partyandfriends.party.subcommand.Invite;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.utilities.PlayerListElement;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGOnlineFriendDetailViewMenu extends FGOfflineFriendDetailViewMenu {
    public FGOnlineFriendDetailViewMenu(ConfigurationCreator config,
                                        PlayerListElement friend,
                                        PAFFloodgateMenuHandler pLastMenu) {
        // The superclass constructor runs first, so the back and remove parts are already in
        // MENU_PARTS before the buttons below are added.
        super(config, friend, pLastMenu);
        // Jump runs through the friends command, while invite below runs through the party
        // command; both take the friend's name and display name.
        if (config.getBoolean("FriendDetailView.JumpToFriend.Use")) {
            MENU_PARTS.add(
                    new JustOneButtonMenuPart(
                            config.getInt("FriendDetailView.JumpToFriend.Priority"),
                            new FriendInteractionButton(
                                    Friends.getInstance(),
                                    Jump.class,
                                    "FriendDetailView.JumpToFriend",
                                    friend.getName(),
                                    friend.getDisplayName()
                            )
                    )
            );
        }
        if (config.getBoolean("FriendDetailView.InviteParty.Use")) {
            MENU_PARTS.add(
                    new JustOneButtonMenuPart<FriendInfo>(
                            config.getInt("FriendDetailView.InviteParty.Priority"),
                            new FriendInteractionButton(
                                    PartyCommand.getInstance(),
                                    Invite.class,
                                    "FriendDetailView.InviteParty",
                                    friend.getName(),
                                    friend.getDisplayName()
                            )
                    )
            );
        }
        // A second sort is needed because the parts added here would otherwise sit after the
        // already-sorted inherited ones regardless of priority.
        Collections.sort(MENU_PARTS);
    }

    /**
     * Overrides the offline version completely, so no date formatter is built here and
     * %last_online% in these templates stays unreplaced.
     */
    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, FriendInfo additionalInfo, SimpleForm.Builder form) {
        // %server_name% is replaced before %player_name%, using the server display name recorded
        // in the friend's list entry.
        String title = config.getString("FriendDetailView.Online.Title")
                .replace("%server_name%", FRIEND.getServerDisplayName());
        form.title(title.replace("%player_name%", FRIEND.getDisplayName()));

        String content = config.getString("FriendDetailView.Online.Content")
                .replace("%server_name%", FRIEND.getServerDisplayName());
        form.content(content.replace("%player_name%", FRIEND.getDisplayName()));
    }
}
