/*
 * Narrows MenuPart to custom forms. Each part adds its components to a CustomForm builder and
 * registers a handler for each one in the inputs map under the running index. It returns the next
 * free index so the following part can continue from it.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.customform;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.MenuPart;

import java.util.Map;

import org.geysermc.cumulus.CustomForm;

/**
 * An implementation of {@link MenuPart} using a {@link org.geysermc.cumulus.CustomForm} as the
 * template
 *
 * @param <T>
 * Additional info
 */
public abstract class CustomFormMenuPart<T> extends MenuPart<T, CustomForm.Builder, PAFFGCustomFormInput> {
	protected CustomFormMenuPart(final int priority) {
		super(priority);
	}

	@Override
	public abstract int addMenuItems(Map<Integer, PAFFGCustomFormInput> inputs, int currentButtonId,
			CustomForm.Builder actionSelectionUI, OnlinePAFPlayer pPlayer, T pAdditionalInfo);
}
