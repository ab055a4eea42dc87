package de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform;

import com.google.gson.JsonPrimitive;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

/**
 * The most general type for input coming from a custom form.<br>
 * Each extending class handles the input of one custom form component.
 */
public abstract class PAFFGCustomFormInput {
	/**
	 * pInput is the raw JSON value the form returned for this one component. Each subclass decides
	 * how to read it.
	 */
	public abstract void handleInput(final OnlinePAFPlayer pPlayer, final JsonPrimitive pInput);
}
