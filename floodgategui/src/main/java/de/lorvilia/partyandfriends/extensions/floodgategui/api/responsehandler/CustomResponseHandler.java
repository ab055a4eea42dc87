/*
 * Turns a raw custom-form response into per-input handling: the Cumulus form parses the string,
 * incorrect results are dropped, and each registered input gets the value at its own component
 * index along with the player the handler was built for.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.responsehandler;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;

import java.util.Map;
import java.util.function.BiConsumer;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.geysermc.cumulus.CustomForm;
import org.geysermc.cumulus.response.CustomFormResponse;

public class CustomResponseHandler implements BiConsumer<CustomForm, String> {
    private final Map<Integer, PAFFGCustomFormInput> INPUTS;
    private final OnlinePAFPlayer PLAYER;

    public CustomResponseHandler(Map<Integer, PAFFGCustomFormInput> inputs, OnlinePAFPlayer pPlayer) {
        this.INPUTS = inputs;
        this.PLAYER = pPlayer;
    }

    @Override
    public void accept(CustomForm customForm, String s) {
        @NonNull CustomFormResponse response = customForm.parseResponse(s);

        if (!response.isCorrect()) {
            return;
        }

        // INPUTS keys must run from 0 to size-1 in component order, because index i is used for
        // both the map lookup and response.get(i); with three inputs, keys 0, 1 and 2 are read.
        for (int i = 0; i < INPUTS.size(); i++) {
            INPUTS.get(i).handleInput(PLAYER, response.get(i));
        }
    }
}
