/*
 * Parses a custom form's raw response and hands each answer to the input registered at the same
 * position, for the one player given at construction.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.responsehandler;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;

import java.util.Map;
import java.util.function.BiConsumer;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.geysermc.cumulus.CustomForm;
import org.geysermc.cumulus.response.CustomFormResponse;

public class CustomResponseHandler implements BiConsumer<CustomForm, String> {
	private final Map<Integer, PAFFGCustomFormInput> INPUTS;
	private final OnlinePAFPlayer PLAYER;

	public CustomResponseHandler(Map<Integer, PAFFGCustomFormInput> inputs, OnlinePAFPlayer pPlayer) {
		INPUTS = inputs;
		PLAYER = pPlayer;
	}

	@Override
	public void accept(CustomForm customForm, String s) {
		@NonNull
		CustomFormResponse response = customForm.parseResponse(s);
		// When the response is not correct, no input is called at all.
		if (!response.isCorrect())
			return;

		// The map's keys must run from 0 to size-1, because position i is looked up directly and
		// paired with form answer i; for example, three inputs read answers 0, 1 and 2.
		for (int i = 0; i < INPUTS.size(); i++)
			INPUTS.get(i).handleInput(PLAYER, response.get(i));
	}
}
