/*
 * Base for menu parts that append buttons to a simple form while recording each button's handler
 * under a running id. Every part writes into the same map, and addButton keeps each map key equal
 * to the button's position in the form, so a response index can find its handler.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.MenuPart;

import java.util.Map;

import org.geysermc.cumulus.SimpleForm;
import org.geysermc.cumulus.util.FormImage;

public abstract class SimpleFormMenuPart<T> extends MenuPart<T, SimpleForm.Builder, PAFFloodgateButtonHandler> {
    protected SimpleFormMenuPart(int priority) {
        super(priority);
    }

    public abstract int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> buttons, int currentButtonId,
                                     SimpleForm.Builder form, OnlinePAFPlayer pPlayer, T pAdditionalInfo);

    protected int addButton(Map<Integer, PAFFloodgateButtonHandler> buttons, int currentButtonId,
                            SimpleForm.Builder form, PAFFloodgateButtonHandler pButton, OnlinePAFPlayer pPlayer) {
        // The id is stored before it is incremented, so a button added at 2 is keyed 2 and 3 is
        // returned.
        buttons.put(currentButtonId++, pButton);
        String image = pButton.getImageURL(pPlayer);
        if (image == null)
            form.button(pButton.getButtonDisplayName(pPlayer));
        else {
            FormImage.Type type = FormImage.Type.URL;
            // Any image type other than exactly "url" is treated as a path.
            if (!pButton.getImageType(pPlayer).equals("url"))
                type = FormImage.Type.PATH;

            form.button(pButton.getButtonDisplayName(pPlayer), type, image);
        }
        return currentButtonId;
    }
}
