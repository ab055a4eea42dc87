/*
 * Narrows MenuPart to custom forms: components go onto a CustomForm.Builder and each claimed input
 * id maps to a PAFFGCustomFormInput, so parts ordered by priority can fill one form and one id
 * map.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.customform;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.MenuPart;

import java.util.Map;

import org.geysermc.cumulus.CustomForm;

public abstract class CustomFormMenuPart<T> extends MenuPart<T, CustomForm.Builder, PAFFGCustomFormInput> {
    protected CustomFormMenuPart(int priority) {
        super(priority);
    }

    @Override
    public abstract int addMenuItems(Map<Integer, PAFFGCustomFormInput> pInputs, int pCurrentButtonId, CustomForm.Builder pForm, OnlinePAFPlayer pPlayer, T pAdditionalInfo);
}
