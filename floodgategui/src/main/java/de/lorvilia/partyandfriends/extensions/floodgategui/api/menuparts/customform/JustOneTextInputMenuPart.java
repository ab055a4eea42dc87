/*
 * Menu part that adds a single text field to a custom form, using the input's title and
 * placeholder for the given player.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.customform;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGTextInput;

import java.util.Map;

import org.geysermc.cumulus.CustomForm;

public class JustOneTextInputMenuPart<T> extends CustomFormMenuPart<T> {
	private final PAFFGTextInput INPUT;

	public JustOneTextInputMenuPart(final int priority, final PAFFGTextInput pInput) {
		super(priority);
		INPUT = pInput;
	}

	@Override
	public int addMenuItems(final Map<Integer, PAFFGCustomFormInput> inputs, int currentButtonId, final CustomForm.Builder form, final OnlinePAFPlayer pPlayer,
			final T pAdditionalInfo) {
		// The field is keyed by the incoming index, and the index advances by one. Called with 0,
		// it stores key 0 and returns 1 for the next part.
		inputs.put(currentButtonId++, INPUT);
		form.input(INPUT.getTitle(pPlayer), INPUT.getPlaceholder(pPlayer));
		return currentButtonId;
	}
}
