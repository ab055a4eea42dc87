package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGCustomFormInput;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.customform.CustomFormMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.responsehandler.CustomResponseHandler;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.CustomForm;

/**
 * Represents a menu that is created from a list of {@link CustomFormMenuPart}s.
 *
 * @param <T> The type of the additional info that the different menu parts require.
 */
public abstract class CustomFormMenuHandler<T> extends PAFFloodgateMenuHandler {
    protected final List<CustomFormMenuPart<T>> MENU_PARTS = new ArrayList<>();

    public CustomFormMenuHandler(ConfigurationCreator config) {
        super(config);
    }

    @Override
    public void openMenu(OnlinePAFPlayer pPlayer) {
        Map<Integer, PAFFGCustomFormInput> inputs = new HashMap<>();
        CustomForm.Builder form = CustomForm.builder();
        T additionalInfo = createAdditionalInfo(pPlayer);

        setTitle(pPlayer, additionalInfo, form);

        int currentButtonNumber = 0;
        for (CustomFormMenuPart<T> menuPart : MENU_PARTS)
            currentButtonNumber = menuPart.addMenuItems(inputs, currentButtonNumber, form, pPlayer, additionalInfo);
        form.responseHandler(new CustomResponseHandler(inputs, pPlayer));

        sendForm(pPlayer, form);
    }

    /**
     * Sets the title of the custom form when it opens.
     *
     * @param pPlayer         The player that opened the form.
     * @param pAdditionalInfo The additional info that the menu parts acquired.
     * @param form            The form that gets opened.
     */
    protected abstract void setTitle(OnlinePAFPlayer pPlayer, T pAdditionalInfo, CustomForm.Builder form);

    /**
     * Creates the additional info that the menu parts require.
     *
     * @param pPlayer The player that wants to open the menu.
     * @return The additional info required for the menu parts.
     */
    protected abstract T createAdditionalInfo(OnlinePAFPlayer pPlayer);
}
