/*
 * Base for a custom-form component that receives a player's submitted value as a JSON primitive.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform;

import com.google.gson.JsonPrimitive;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

public abstract class PAFFGCustomFormInput {
    public abstract void handleInput(OnlinePAFPlayer pPlayer, JsonPrimitive pInput);
}
