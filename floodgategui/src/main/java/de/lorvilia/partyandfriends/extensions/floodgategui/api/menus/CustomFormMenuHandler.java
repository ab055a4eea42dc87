/*
 * Builds and sends a custom form from a list of parts. openMenu computes per-player extra info
 * once and passes it to setTitle and to every part. It threads an input counter through the parts
 * so each input gets its own key. It then registers a CustomResponseHandler holding the collected
 * inputs before sending the form.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.customform.CustomFormMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.responsehandler.CustomResponseHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.CustomForm;
import org.geysermc.cumulus.util.FormBuilder;

public abstract class CustomFormMenuHandler<T> extends PAFFloodgateMenuHandler {

	/**
	 * Nothing in this class sorts this list, so parts run in insertion order unless a subclass
	 * sorts it.
	 */
	protected final List<CustomFormMenuPart<T>> MENU_PARTS = new ArrayList<>();

	public CustomFormMenuHandler(ConfigurationCreator config) {
		super(config);
	}

	@Override
	public void openMenu(OnlinePAFPlayer pPlayer) {
		Map<Integer, PAFFGCustomFormInput> inputs = new HashMap<>();
		CustomForm.Builder form = CustomForm.builder();
		T additionalInfo = createAdditionalInfo(pPlayer);
		setTitle(pPlayer, additionalInfo, form);
		// Counting restarts at zero each time the menu is opened.
		int currentButtonNumber = 0;

		for (CustomFormMenuPart<T> menuPart : MENU_PARTS)
			currentButtonNumber = menuPart.addMenuItems(inputs, currentButtonNumber, form, pPlayer, additionalInfo);
		form.responseHandler(new CustomResponseHandler(inputs, pPlayer));

		sendForm(pPlayer, form);
	}

	protected abstract void setTitle(OnlinePAFPlayer pPlayer, T additionalInfo, CustomForm.Builder form);

	protected abstract T createAdditionalInfo(OnlinePAFPlayer pPlayer);
}
