/*
 * Menu part that adds exactly one dropdown to a custom form and claims one input id for it.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.customform;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGDropdown;

import java.util.Map;

import org.geysermc.cumulus.CustomForm;

public class JustOneDropdownMenuPart<T> extends CustomFormMenuPart<T> {
    private final PAFFGDropdown<?, T> INPUT;

    public JustOneDropdownMenuPart(int priority, PAFFGDropdown<?, T> pInput) {
        super(priority);
        this.INPUT = pInput;
    }

    @Override
    public int addMenuItems(Map<Integer, PAFFGCustomFormInput> inputs, int currentButtonId, CustomForm.Builder form, OnlinePAFPlayer pPlayer, T pAdditionalInfo) {
        // Stores the dropdown under the id passed in and returns the next id, e.g. called with 2
        // it fills key 2 and returns 3; rendering here also refreshes the dropdown's
        // index-to-option map.
        inputs.put(currentButtonId++, INPUT);
        form.dropdown(INPUT.render(pPlayer, pAdditionalInfo));
        return currentButtonId;
    }
}
