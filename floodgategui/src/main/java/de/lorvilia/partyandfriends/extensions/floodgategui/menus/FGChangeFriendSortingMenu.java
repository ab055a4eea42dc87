/*
 * Shows a one-dropdown custom form where a player picks how the friend list is sorted. The choice
 * is stored as player setting 102, and then the menu given at construction is opened again.
 * createAdditionalInfo reads the current value of that setting, and the dropdown keeps this info
 * in a field while it builds its options, so the option matching the stored value is marked as the
 * default.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGDropdown;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGDropdownOption;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.customform.JustOneDropdownMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.CustomFormMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.geysermc.cumulus.CustomForm;

public class FGChangeFriendSortingMenu extends CustomFormMenuHandler<FGChangeFriendSortingMenu.FriendSortingInfo> {
	/**
	 * Opened after a choice is saved; FGFriendListMenu passes itself here, so the list is shown
	 * again with the new sorting.
	 */
	private final PAFFloodgateMenuHandler PREVIOUS_MENU;

	public FGChangeFriendSortingMenu(ConfigurationCreator config, PAFFloodgateMenuHandler pPreviousMenu) {
		super(config);

		PREVIOUS_MENU = pPreviousMenu;

		// The dropdown is the form's only part, at priority 0.
		MENU_PARTS.add(new JustOneDropdownMenuPart(0, new ChangeSortingDropDown(config)));

		Collections.sort(MENU_PARTS);
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, FriendSortingInfo additionalInfo, CustomForm.Builder pForm) {
		pForm.title(config.getString("ChangeSortingMenu.Title"));
	}

	@Override
	protected FriendSortingInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		// Setting number 102 is also written in handleDropdownInput; both must match for the
		// default marking to follow the stored value.
		return new FriendSortingInfo(pPlayer.getSettingsWorth(102));
	}

	protected static class FriendSortingInfo {
		private final int CURRENT_SORTING_METHOD;

		private FriendSortingInfo(int pCurrentSortingMethod) {
			CURRENT_SORTING_METHOD = pCurrentSortingMethod;
		}
	}

	private class ChangeSortingDropDown extends PAFFGDropdown<ChangeSortingDropDown.ChangeSortingDropDownOption, FriendSortingInfo> {
		/**
		 * Set in createDropDownOptions before any addOption call, and addOption reads it; calling
		 * addOption first would hit a null field.
		 */
		private FriendSortingInfo info;

		public ChangeSortingDropDown(ConfigurationCreator config) {
			super(config, "ChangeSortingMenu.SortingOptions");
		}

		@Override
		protected void handleDropdownInput(OnlinePAFPlayer pPlayer, ChangeSortingDropDownOption pChosenOption) {
			// The stored value is the option's SETTING_VALUE, one of 0 to 3 as fixed in
			// createDropDownOptions.
			pPlayer.setSetting(102, pChosenOption.SETTING_VALUE);
			PREVIOUS_MENU.openMenu(pPlayer);
		}

		@Override
		protected List<ChangeSortingDropDownOption> createDropDownOptions(FriendSortingInfo pAdditionalInfo) {
			info = pAdditionalInfo;
			List<ChangeSortingDropDownOption> options = new ArrayList<>();

			// An option is kept only if its ".Use" flag is true, so if the current method's option
			// is disabled, no option is marked as default. Example: a stored value of 2 marks
			// AlphabeticDescending as the default.
			addOption(options, "ChangeSortingMenu.SortingOptions.LastOnline", 0);
			addOption(options, "ChangeSortingMenu.SortingOptions.AlphabeticAscending", 1);
			addOption(options, "ChangeSortingMenu.SortingOptions.AlphabeticDescending", 2);
			addOption(options, "ChangeSortingMenu.SortingOptions.FriendshipDuration", 3);

			return options;
		}

		private void addOption(List<ChangeSortingDropDownOption> options, String pConfigPath, int pSettingsValue) {
			// Keys are built from the base path, so "ChangeSortingMenu.SortingOptions.LastOnline"
			// reads ".Use", ".DisplayName" and ".Priority" under it.
			if (config.getBoolean(pConfigPath + ".Use"))
				options.add(new ChangeSortingDropDownOption(
						config.getString(pConfigPath + ".DisplayName"),
						pSettingsValue,
						config.getInt(pConfigPath + ".Priority"),
						pSettingsValue == info.CURRENT_SORTING_METHOD
				));
		}

		private class ChangeSortingDropDownOption extends PAFFGDropdownOption {
			private final int SETTING_VALUE;

			private ChangeSortingDropDownOption(String pDisplayName, int pSettingsValue, int pPriority, boolean pIsDefault) {
				super(pDisplayName, pIsDefault, pPriority);
				SETTING_VALUE = pSettingsValue;
			}
		}
	}
}
