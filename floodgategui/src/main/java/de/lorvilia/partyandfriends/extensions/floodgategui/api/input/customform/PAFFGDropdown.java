/*
 * Base for a dropdown field in a custom form that maps the index the player picks back to the
 * option object behind it. render asks the subclass for options built from extra info, sorts them,
 * adds their labels and defaults to a Cumulus builder, and records each position. handleInput
 * later looks the index up in that record and passes the option to the subclass, so render must
 * run first. The record lives on the instance, so each render overwrites entries at the same
 * indices.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform;

import com.google.gson.JsonPrimitive;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.component.DropdownComponent;

public abstract class PAFFGDropdown<T extends PAFFGDropdownOption, U> extends PAFFGCustomFormInput {
	protected final ConfigurationCreator config;
	private final String TITLE;
	private final Map<Integer, T> DROPDOWN_OPTION_ASSIGNMENT = new HashMap<>();

	public PAFFGDropdown(final ConfigurationCreator config, final String pConfigPath) {
		this.config = config;
		TITLE = config.getString(pConfigPath + ".Title");
	}

	@Override
	public void handleInput(final OnlinePAFPlayer pPlayer, final JsonPrimitive pInput) {
		// An index with no recorded option passes null to the subclass.
		handleDropdownInput(pPlayer, DROPDOWN_OPTION_ASSIGNMENT.get(pInput.getAsInt()));
	}

	protected abstract void handleDropdownInput(final OnlinePAFPlayer pPlayer, final T pOption);

	@SuppressWarnings("unused")
	public String getTitle(final OnlinePAFPlayer pPlayer) {
		return TITLE;
	}

	public DropdownComponent.Builder render(final OnlinePAFPlayer pPlayer, final U pAdditionalInfo) {
		final DropdownComponent.Builder dropDownBuilder = DropdownComponent.builder();
		final List<T> dropDownOptions = createDropDownOptions(pAdditionalInfo);
		// Sorting works in place, so the returned list must be mutable. Lower priorities come
		// first: options with priorities 5, 1 and 3 land at indices 0, 1 and 2 in the order 1, 3,
		// 5.
		Collections.sort(dropDownOptions);
		for (int i = 0; i < dropDownOptions.size(); i++) {
			final T currentOption = dropDownOptions.get(i);
			dropDownBuilder.option(currentOption.DISPLAY_NAME);
			if (currentOption.IS_DEFAULT) {
				dropDownBuilder.defaultOption(i);
			}
			// Uses the post-sort index, which is the number the form sends back for this option.
			DROPDOWN_OPTION_ASSIGNMENT.put(i, currentOption);
		}
		dropDownBuilder.text(getTitle(pPlayer));
		return dropDownBuilder;
	}

	/**
	 * Creates the content of the dropdown. <b>May not be null.</b>
	 *
	 * @param pAdditionalInfo
	 * Additional information required to create the dropdown.
	 *
	 * @return The created elements.
	 */
	protected abstract List<T> createDropDownOptions(final U pAdditionalInfo);
}
