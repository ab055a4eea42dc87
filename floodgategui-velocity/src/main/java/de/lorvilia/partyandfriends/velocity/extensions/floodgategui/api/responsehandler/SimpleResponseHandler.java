/*
 * Turns a simple form's raw response into one button press: the clicked button's id selects a
 * handler from the map, and that handler acts for the player fixed at construction.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.responsehandler;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;

import java.util.Map;
import java.util.function.BiConsumer;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.geysermc.cumulus.SimpleForm;
import org.geysermc.cumulus.response.SimpleFormResponse;

public class SimpleResponseHandler implements BiConsumer<SimpleForm, String> {
	private final Map<Integer, PAFFloodgateButtonHandler> BUTTONS;
	private final OnlinePAFPlayer PLAYER;

	public SimpleResponseHandler(Map<Integer, PAFFloodgateButtonHandler> buttons, OnlinePAFPlayer pPlayer) {
		BUTTONS = buttons;
		PLAYER = pPlayer;
	}

	@Override
	public void accept(SimpleForm simpleForm, String responseData) {
		@NonNull
		SimpleFormResponse response = simpleForm.parseResponse(responseData);
		// An incorrect response returns before any handler is looked up.
		if (!response.isCorrect())
			return;
		// The clicked id is used directly as the map key, so the map needs an entry for every
		// button id the form can report.
		PAFFloodgateButtonHandler clickedButton = BUTTONS.get(response.getClickedButtonId());
		clickedButton.handleButtonPress(PLAYER);
	}
}
