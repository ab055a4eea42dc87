/*
 * Base for a text field in a custom form. The title and placeholder are read once from the Title
 * and Placeholder keys under a path prefix. The player's answer is taken from the JSON response as
 * a string and handed to the subclass.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform;

import com.google.gson.JsonPrimitive;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

public abstract class PAFFGTextInput extends PAFFGCustomFormInput {
	private final String TITLE;
	private final String PLACEHOLDER;

	public PAFFGTextInput(final ConfigurationCreator config, final String pConfigPath) {
		TITLE = config.getString(pConfigPath + ".Title");
		PLACEHOLDER = config.getString(pConfigPath + ".Placeholder");
	}

	@Override
	public void handleInput(final OnlinePAFPlayer pPlayer, final JsonPrimitive pInput) {
		handleTextInput(pPlayer, pInput.getAsString());
	}

	protected abstract void handleTextInput(final OnlinePAFPlayer pPlayer, final String pText);

	@SuppressWarnings("unused")
	public String getTitle(final OnlinePAFPlayer pPlayer) {
		return TITLE;
	}

	public String getPlaceholder(final OnlinePAFPlayer pPlayer) {
		return PLACEHOLDER;
	}
}
