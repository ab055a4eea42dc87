/*
 * Contributes exactly one button to a simple form, or none when shouldAdd refuses it. The button
 * is either passed in ready made or built as a MenuOpeningButton from a config path. addMenuItems
 * hands it to the inherited addButton, so its id matches its position in the form.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.MenuOpeningButton;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

/**
 * A menu part that only has one button.
 *
 * @param <T> The type of additional info that the menu part needs.
 */
public class JustOneButtonMenuPart<T> extends SimpleFormMenuPart<T> {
    private final PAFFloodgateButtonHandler BUTTON;

    public JustOneButtonMenuPart(int priority, PAFFloodgateButtonHandler pButton) {
        super(priority);
        BUTTON = pButton;
    }

    public JustOneButtonMenuPart(ConfigurationCreator config, String pConfigPath, PAFFloodgateMenuHandler pMenu) {
        // Reads the priority from the Priority key under the same path the button uses, e.g. path
        // "BackButton" gives "BackButton.Priority".
        this(config.getInt(pConfigPath + ".Priority"), new MenuOpeningButton(config, pConfigPath, pMenu));
    }

    public JustOneButtonMenuPart(ConfigurationCreator config, int pPriority, String pConfigPath,
                                 PAFFloodgateMenuHandler pMenu) {
        this(pPriority, new MenuOpeningButton(config, pConfigPath, pMenu));
    }

    /**
     * Subclasses override this to hide the button for some players; returning false leaves the id
     * counter unchanged.
     */
    protected boolean shouldAdd(OnlinePAFPlayer pPlayer, T pAdditionalInfo) {
        return true;
    }

    @Override
    public int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> buttons, int currentButtonId, SimpleForm.Builder form, OnlinePAFPlayer pPlayer, T pAdditionalInfo) {
        // The current id goes to addButton and the local copy is then incremented, so starting at
        // 3 the button gets id 3 and 4 is returned for the next part.
        if (shouldAdd(pPlayer, pAdditionalInfo))
            addButton(buttons, currentButtonId++, form, BUTTON, pPlayer);
        return currentButtonId;
    }
}
