/*
 * Detail form for one friend request: it shows the requester's display name in the title and
 * content and offers accept and decline buttons, plus an optional back button to the menu it was
 * opened from. The requester is fixed when the view is built, and createAdditionalInfo hands it to
 * setTitle each time the form opens.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.friends.subcommands.Accept;
import de.lorvilia.partyandfriends.friends.subcommands.Deny;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGFriendRequestListDetailView extends SimpleFormMenuHandler<FGFriendRequestListDetailView.FriendRequestInfo> {
	public final PAFPlayer FRIEND_REQUESTER;

	public FGFriendRequestListDetailView(ConfigurationCreator config, PAFPlayer pFriendRequester, PAFFloodgateMenuHandler pLastMenu) {
		super(config);

		FRIEND_REQUESTER = pFriendRequester;

		if (config.getBoolean("FriendRequestDetailMenu.BackButton.Use"))
			MENU_PARTS.add(new BackButtonMenuPart(config.getInt("FriendRequestDetailMenu.BackButton.Priority"), pLastMenu));

		// Accept and decline are always added. Each passes the Friends command, the Accept or Deny
		// subcommand class, and the requester's name as well as display name to
		// FriendInteractionButton.
		MENU_PARTS.add(new JustOneButtonMenuPart<>(config.getInt("FriendRequestDetailMenu.AcceptButton.Priority"), new FriendInteractionButton(Friends.getInstance(), Accept.class, "FriendRequestDetailMenu.AcceptButton", pFriendRequester.getName(), pFriendRequester.getDisplayName())));

		MENU_PARTS.add(new JustOneButtonMenuPart<>(config.getInt("FriendRequestDetailMenu.DeclineButton.Priority"), new FriendInteractionButton(Friends.getInstance(), Deny.class, "FriendRequestDetailMenu.DeclineButton", pFriendRequester.getName(), pFriendRequester.getDisplayName())));

		Collections.sort(MENU_PARTS);
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, FriendRequestInfo additionalInfo, SimpleForm.Builder pForm) {
		// Read once so that the title and content use the same name for "%player_name%".
		String friendDisplayName = additionalInfo.FRIEND_REQUESTER.getDisplayName();
		pForm.title(config.getString("FriendRequestDetailMenu.Title")
				.replace("%player_name%", friendDisplayName));
		pForm.content(config.getString("FriendRequestDetailMenu.Content")
				.replace("%player_name%", friendDisplayName));
	}

	@Override
	protected FriendRequestInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		// Wraps the fixed requester; the result does not depend on which player opens the form.
		return new FriendRequestInfo(FRIEND_REQUESTER);
	}

	public static class FriendRequestInfo {
		public final PAFPlayer FRIEND_REQUESTER;

		private FriendRequestInfo(PAFPlayer pFriendRequester) {
			FRIEND_REQUESTER = pFriendRequester;
		}
	}
}
