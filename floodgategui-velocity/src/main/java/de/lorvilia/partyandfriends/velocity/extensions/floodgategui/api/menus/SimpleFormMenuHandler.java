package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.SimpleFormMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.responsehandler.SimpleResponseHandler;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

/**
 * Represents a menu that is created from a list of {@link SimpleFormMenuPart}s.
 *
 * @param <T> The type of the additional info that the different menu parts require.
 */
public abstract class SimpleFormMenuHandler<T> extends PAFFloodgateMenuHandler {
    protected final List<SimpleFormMenuPart<T>> MENU_PARTS = new ArrayList<>();

    public SimpleFormMenuHandler(ConfigurationCreator config) {
        super(config);
    }

    @Override
    public void openMenu(OnlinePAFPlayer pPlayer) {
        Map<Integer, PAFFloodgateButtonHandler> buttons = new HashMap<>();
        SimpleForm.Builder form = SimpleForm.builder();
        T additionalInfo = createAdditionalInfo(pPlayer);

        setTitle(pPlayer, additionalInfo, form);

        int currentButtonNumber = 0;
        for (SimpleFormMenuPart<T> menuPart : MENU_PARTS)
            currentButtonNumber = menuPart.addMenuItems(buttons, currentButtonNumber, form, pPlayer, additionalInfo);
        form.responseHandler(new SimpleResponseHandler(buttons, pPlayer));

        sendForm(pPlayer, form);
    }

    /**
     * Sets the title of the simple form when it opens.
     *
     * @param pPlayer         The player that opened the form.
     * @param pAdditionalInfo The additional info that the menu parts acquired.
     * @param form            The form that gets opened.
     */
    protected abstract void setTitle(OnlinePAFPlayer pPlayer, T pAdditionalInfo, SimpleForm.Builder form);

    /**
     * Creates the additional info that the menu parts require.
     *
     * @param pPlayer The player that wants to open the menu.
     * @return The additional info required for the menu parts.
     */
    protected abstract T createAdditionalInfo(OnlinePAFPlayer pPlayer);

    public void addMenuPart(SimpleFormMenuPart<T> pMenuPart) {
        MENU_PARTS.add(pMenuPart);
        Collections.sort(MENU_PARTS);
    }
}
