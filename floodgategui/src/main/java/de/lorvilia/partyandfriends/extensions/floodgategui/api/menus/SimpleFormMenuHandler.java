/*
 * Builds and sends a simple button form from parts kept sorted by their natural ordering. Each
 * openMenu call makes a fresh id-to-button map and builder. Extra info is created once and shared
 * with setTitle and every part. The id counter is threaded through the parts so that ids match the
 * order in which buttons appear. A SimpleResponseHandler gets the map to resolve the clicked
 * button.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.SimpleFormMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.responsehandler.SimpleResponseHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.SimpleForm;
import org.geysermc.cumulus.util.FormBuilder;

public abstract class SimpleFormMenuHandler<T> extends PAFFloodgateMenuHandler {

	protected final List<SimpleFormMenuPart<T>> MENU_PARTS = new ArrayList<>();

	public SimpleFormMenuHandler(ConfigurationCreator config) {
		super(config);
	}

	@Override
	public void openMenu(OnlinePAFPlayer pPlayer) {
		Map<Integer, PAFFloodgateButtonHandler> buttons = new HashMap<>();
		SimpleForm.Builder form = SimpleForm.builder();
		T additionalInfo = createAdditionalInfo(pPlayer);
		setTitle(pPlayer, additionalInfo, form);
		// Starting at zero makes the first added button id 0.
		int currentButtonNumber = 0;

		for (SimpleFormMenuPart<T> menuPart : MENU_PARTS)
			currentButtonNumber = menuPart.addMenuItems(buttons, currentButtonNumber, form, pPlayer, additionalInfo);
		form.responseHandler(new SimpleResponseHandler(buttons, pPlayer));

		sendForm(pPlayer, form);
	}

	protected abstract void setTitle(OnlinePAFPlayer pPlayer, T additionalInfo, SimpleForm.Builder form);

	protected abstract T createAdditionalInfo(OnlinePAFPlayer pPlayer);


	public void addMenuPart(SimpleFormMenuPart<T> pMenuPart) {
		MENU_PARTS.add(pMenuPart);
		// Re-sorting after every add keeps openMenu iterating in sorted order.
		Collections.sort(MENU_PARTS);
	}
}
