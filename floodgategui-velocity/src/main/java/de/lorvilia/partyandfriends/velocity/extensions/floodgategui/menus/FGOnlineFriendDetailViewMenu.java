/*
 * Extends the offline friend view for a friend who is online. The parent constructor first adds
 * the back and remove-friend parts and sorts them. This constructor then appends a jump-to-friend
 * button (Friends command, Jump subcommand) and a party-invite button (party command, Invite
 * subcommand), each behind its own .Use flag. The title and content switch to the
 * FriendDetailView.Online keys and show the friend's server display name instead of the
 * last-online time.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Jump;
import de.lorvilia.partyandfriends.velocity.party.command.PartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Invite;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.velocity.utilities.PlayerListElement;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGOnlineFriendDetailViewMenu extends FGOfflineFriendDetailViewMenu {
    public FGOnlineFriendDetailViewMenu(ConfigurationCreator pConfig, PlayerListElement pFriend, PAFFloodgateMenuHandler pLastMenu) {
        super(pConfig, pFriend, pLastMenu);
        // The jump and invite buttons are built with the friend's name and display name, just like
        // the inherited remove button.
        if (pConfig.getBoolean("FriendDetailView.JumpToFriend.Use"))
            MENU_PARTS.add(new JustOneButtonMenuPart(pConfig.getInt("FriendDetailView.JumpToFriend.Priority"),
                    new FriendInteractionButton(Friends.getInstance(), Jump.class,
                            "FriendDetailView.JumpToFriend", pFriend.getName(), pFriend.getDisplayName())));
        if (pConfig.getBoolean("FriendDetailView.InviteParty.Use"))
            MENU_PARTS.add(new JustOneButtonMenuPart(pConfig.getInt("FriendDetailView.InviteParty.Priority"),
                    new FriendInteractionButton(PartyCommand.getInstance(), Invite.class,
                            "FriendDetailView.InviteParty", pFriend.getName(), pFriend.getDisplayName())));
        // Required again because the parts added here were appended after the parent's sort.
        // Without it they would stay after the parent's parts, whatever their own ordering says.
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, FGOfflineFriendDetailViewMenu.FriendInfo pAdditionalInfo, SimpleForm.Builder pForm) {
        // Reads the inherited FRIEND field rather than pAdditionalInfo. %server_name% is
        // substituted before %player_name%, and no date formatter is built on this path.
        String title = config.getString("FriendDetailView.Online.Title").replace("%server_name%", FRIEND.getServerDisplayName());
        pForm.title(title.replace("%player_name%", FRIEND.getDisplayName()));
        String content = config.getString("FriendDetailView.Online.Content").replace("%server_name%", FRIEND.getServerDisplayName());
        pForm.content(content.replace("%player_name%", FRIEND.getDisplayName()));
    }
}
