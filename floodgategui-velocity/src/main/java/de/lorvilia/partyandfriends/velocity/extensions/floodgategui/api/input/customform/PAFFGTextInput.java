/*
 * Text field for custom forms whose title and placeholder are read once from <path>.Title and
 * <path>.Placeholder; the getters take the player so subclasses can vary them.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform;

import com.google.gson.JsonPrimitive;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

public abstract class PAFFGTextInput extends PAFFGCustomFormInput {
    private final String TITLE, PLACEHOLDER;

    public PAFFGTextInput(ConfigurationCreator config, String pConfigPath) {
        this.TITLE = config.getString(pConfigPath + ".Title");
        this.PLACEHOLDER = config.getString(pConfigPath + ".Placeholder");
    }

    @Override
    public void handleInput(OnlinePAFPlayer pPlayer, JsonPrimitive pInput) {
        // getAsString passes a numeric or boolean primitive on in its text form.
        handleTextInput(pPlayer, pInput.getAsString());
    }

    protected abstract void handleTextInput(OnlinePAFPlayer pPlayer, String pInput);

    public String getTitle(OnlinePAFPlayer pPlayer) {
        return TITLE;
    }

    public String getPlaceholder(OnlinePAFPlayer pPlayer) {
        return PLACEHOLDER;
    }
}
