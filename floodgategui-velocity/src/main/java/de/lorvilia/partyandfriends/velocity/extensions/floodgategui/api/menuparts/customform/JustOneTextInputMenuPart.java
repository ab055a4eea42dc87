/*
 * Menu part that adds exactly one text field to a custom form and claims one input id for it.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.customform;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGTextInput;

import java.util.Map;

import org.geysermc.cumulus.CustomForm;

public class JustOneTextInputMenuPart<T> extends CustomFormMenuPart<T> {
    private final PAFFGTextInput INPUT;

    public JustOneTextInputMenuPart(int priority, PAFFGTextInput pInput) {
        super(priority);
        this.INPUT = pInput;
    }

    @Override
    public int addMenuItems(Map<Integer, PAFFGCustomFormInput> inputs, int currentButtonId, CustomForm.Builder form, OnlinePAFPlayer pPlayer, T pAdditionalInfo) {
        // Post-increment stores the input under the id passed in and returns the next free one,
        // e.g. 0 fills key 0 and 1 is returned; the title and placeholder are fetched for this
        // player.
        inputs.put(currentButtonId++, INPUT);
        form.input(INPUT.getTitle(pPlayer), INPUT.getPlaceholder(pPlayer));
        return currentButtonId;
    }
}
