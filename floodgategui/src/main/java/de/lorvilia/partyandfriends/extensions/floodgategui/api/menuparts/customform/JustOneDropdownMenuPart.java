/*
 * Menu part that contributes exactly one dropdown to a custom form, registering it under the
 * current index and advancing that index by one.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.customform;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGDropdown;

import java.util.Map;

import org.geysermc.cumulus.CustomForm;

public class JustOneDropdownMenuPart<T> extends CustomFormMenuPart<T> {
	private final PAFFGDropdown<?, T> INPUT;

	public JustOneDropdownMenuPart(final int priority, final PAFFGDropdown<?, T> pInput) {
		super(priority);
		INPUT = pInput;
	}

	@Override
	public int addMenuItems(final Map<Integer, PAFFGCustomFormInput> inputs, int currentButtonId, final CustomForm.Builder form, final OnlinePAFPlayer pPlayer,
			final T pAdditionalInfo) {
		// The post-increment stores the input under the incoming index: called with 3, the
		// dropdown is key 3 and 4 is returned.
		inputs.put(currentButtonId++, INPUT);
		// render also fills the dropdown's own index-to-option record, which its handleInput
		// depends on later.
		form.dropdown(INPUT.render(pPlayer, pAdditionalInfo));
		return currentButtonId;
	}
}
