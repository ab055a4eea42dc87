/*
 * Shows a player's pending friend requests as one button per requesting player, plus an optional
 * back button. createAdditionalInfo packs the request list, the configuration and this menu, and
 * setTitle puts the request count into the title. The FriendRequestList part turns each request
 * into a button that opens a detail view for that requester, with this list as the detail view's
 * back target.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.MenuOpeningButton;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.SimpleFormMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

public class FGFriendRequestList extends SimpleFormMenuHandler<FGFriendRequestList.AdditionalInfo> {
	public FGFriendRequestList(ConfigurationCreator config, PAFFloodgateMenuHandler pLastMenu) {
		super(config);

		if (config.getBoolean("FriendRequestListMenu.BackButton.Use"))
			MENU_PARTS.add(new BackButtonMenuPart(config.getInt("FriendRequestListMenu.BackButton.Priority"), pLastMenu));

		// Always present; it adds no buttons when the list is empty, and setTitle then shows the
		// no-requests text.
		MENU_PARTS.add(new FriendRequestList(config.getInt("FriendRequestListMenu.RequestButton.Priority")));

		Collections.sort(MENU_PARTS);
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, AdditionalInfo additionalInfo, SimpleForm.Builder pForm) {
		pForm.title(config.getString("FriendRequestListMenu.Title")
				.replace("%friend_request_count%", Integer.toString(additionalInfo.FRIEND_REQUESTS.size())));

		// Only an empty list sets content; otherwise the form has just a title and buttons.
		if (additionalInfo.FRIEND_REQUESTS.size() == 0)
			pForm.content(config.getString("FriendRequestListMenu.Content.NoFriendRequests"));
	}

	@Override
	protected AdditionalInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		return new AdditionalInfo(pPlayer.getRequests(), config, this);
	}

	protected static class AdditionalInfo {
		public final List<PAFPlayer> FRIEND_REQUESTS;
		/**
		 * This field and CONFIG are carried in the info because FriendRequestList is static and
		 * cannot reach the outer menu or its config.
		 */
		private final FGFriendRequestList FRIEND_REQUEST_LIST_MENU_INSTANCE;
		private final ConfigurationCreator CONFIG;

		private AdditionalInfo(List<PAFPlayer> pFriendRequests, ConfigurationCreator pConfig, FGFriendRequestList pInstance) {
			this.FRIEND_REQUESTS = pFriendRequests;
			this.FRIEND_REQUEST_LIST_MENU_INSTANCE = pInstance;
			this.CONFIG = pConfig;
		}
	}

	private static class FriendRequestList extends SimpleFormMenuPart<AdditionalInfo> {
		protected FriendRequestList(int priority) {
			super(priority);
		}

		@Override
		public int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> buttons, int currentButtonId, SimpleForm.Builder form, OnlinePAFPlayer pPlayer, AdditionalInfo pInfo) {
			// A new detail view is built for every request each time the list is built, using the
			// requests read in createAdditionalInfo. The label replaces "%player_name%" with the
			// requester's display name, and the id returned by each addButton call feeds the next.
			for (PAFPlayer friendRequest : pInfo.FRIEND_REQUESTS)
				currentButtonId = addButton(buttons, currentButtonId, form
						, new MenuOpeningButton(pInfo.CONFIG, "FriendRequestListMenu.RequestButton",
										new FGFriendRequestListDetailView(pInfo.CONFIG, friendRequest, pInfo.FRIEND_REQUEST_LIST_MENU_INSTANCE),
										pInfo.CONFIG.getString("FriendRequestListMenu.RequestButton.DisplayName").replace("%player_name%", friendRequest.getDisplayName()))
						, pPlayer);
			return currentButtonId;
		}
	}
}
