/*
 * Lists a player's friends as one button each in a simple form, with an optional back button and
 * an optional button to change the sorting. Each time the menu is built, createAdditionalInfo
 * reads the sorting setting, fetches the friends in that sorting, and packs them with their count
 * and this menu. setTitle puts the count into the title, and the FriendList part turns each entry
 * into a FriendButton that refers back to this menu.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.SimpleFormMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.buttons.FriendButton;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.utilities.PlayerListElement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

public class FGFriendListMenu extends SimpleFormMenuHandler<FGFriendListMenu.AdditionalInfo> {
	public FGFriendListMenu(ConfigurationCreator config, PAFFloodgateMenuHandler pLastMenu) {
		super(config);

		if (config.getBoolean("FriendListMenu.BackButton.Use"))
			MENU_PARTS.add(new BackButtonMenuPart(config.getInt("FriendListMenu.BackButton.Priority"), pLastMenu));

		if (config.getBoolean("FriendListMenu.ChangeSorting.Use"))
			MENU_PARTS.add(new JustOneButtonMenuPart<>(config, "FriendListMenu.ChangeSorting", new FGChangeFriendSortingMenu(config, this)));

		// Always present, unlike the two optional buttons. With no friends it adds no buttons, and
		// setTitle shows the empty-list text instead.
		MENU_PARTS.add(new FriendList(config.getInt("FriendListMenu.FriendList.Priority")));

		Collections.sort(MENU_PARTS);
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, AdditionalInfo additionalInfo, SimpleForm.Builder pForm) {
		pForm.title(config.getString("FriendListMenu.Title")
				.replace("%friend_count%", Integer.toString(additionalInfo.FRIEND_COUNT)));

		// Zero friends is the only case that sets content; otherwise the form has only a title and
		// buttons.
		if (additionalInfo.FRIEND_COUNT == 0)
			pForm.content(config.getString("FriendListMenu.YouCurrentlyHaveNoFriendsText"));
	}

	@Override
	protected AdditionalInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		int sorting = pPlayer.getSettingsWorth(102);
		List<PlayerListElement> playerListElements = PlayerListElement.getFriendsAsPlayerListElement(pPlayer, sorting);

		// After fetching with the chosen sorting, the list is sorted again by PlayerListElement's
		// own ordering before it is stored.
		Collections.sort(playerListElements);
		return new AdditionalInfo(sorting, playerListElements, this);
	}

	protected static class AdditionalInfo {
		public final int SORTING;
		public final List<PlayerListElement> PLAYER_LIST_ELEMENTS;
		/**
		 * Taken from the list size once, in the constructor.
		 */
		public final int FRIEND_COUNT;
		/**
		 * Carried here because FriendList is a static class and has no outer instance to pass to
		 * FriendButton.
		 */
		public final FGFriendListMenu FRIEND_LIST_MENU_INSTANCE;

		private AdditionalInfo(int sorting, List<PlayerListElement> pPlayerListElements, FGFriendListMenu pInstance) {
			SORTING = sorting;
			this.PLAYER_LIST_ELEMENTS = pPlayerListElements;
			this.FRIEND_COUNT = pPlayerListElements.size();
			FRIEND_LIST_MENU_INSTANCE = pInstance;
		}
	}

	private static class FriendList extends SimpleFormMenuPart<AdditionalInfo> {
		protected FriendList(int priority) {
			super(priority);
		}

		@Override
		public int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> buttons, int currentButtonId, SimpleForm.Builder form, OnlinePAFPlayer pPlayer, AdditionalInfo pInfo) {
			// Each addButton call returns the id to use next, so the value returned after the loop
			// is where following parts continue. With an empty list, the incoming id is returned
			// unchanged.
			for (PlayerListElement friend : pInfo.PLAYER_LIST_ELEMENTS)
				currentButtonId = addButton(buttons, currentButtonId,
						form, new FriendButton(friend, pInfo.FRIEND_LIST_MENU_INSTANCE)
						, pPlayer);
			return currentButtonId;
		}
	}
}
