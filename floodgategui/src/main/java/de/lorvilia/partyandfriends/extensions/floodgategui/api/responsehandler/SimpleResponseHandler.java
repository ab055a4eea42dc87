/*
 * Passes a simple-form response to the handler of the clicked button: the form parses the raw
 * string, incorrect results are dropped, and the clicked button id selects one handler from
 * BUTTONS, which then runs for the stored player.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.responsehandler;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;

import java.util.Map;
import java.util.function.BiConsumer;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.geysermc.cumulus.SimpleForm;
import org.geysermc.cumulus.response.SimpleFormResponse;

public class SimpleResponseHandler implements BiConsumer<SimpleForm, String> {
    private final Map<Integer, PAFFloodgateButtonHandler> BUTTONS;
    private final OnlinePAFPlayer PLAYER;

    public SimpleResponseHandler(Map<Integer, PAFFloodgateButtonHandler> buttons, OnlinePAFPlayer pPlayer) {
        this.BUTTONS = buttons;
        this.PLAYER = pPlayer;
    }

    @Override
    public void accept(SimpleForm simpleForm, String responseData) {
        @NonNull SimpleFormResponse response = simpleForm.parseResponse(responseData);

        if (!response.isCorrect()) {
            return;
        }

        // The clicked button id is used directly as the map key, so BUTTONS must hold a handler
        // under every id the form can return, for example ids 0 to 2 for a form with three
        // buttons.
        PAFFloodgateButtonHandler clickedButton = BUTTONS.get(response.getClickedButtonId());

        clickedButton.handleButtonPress(PLAYER);
    }
}
