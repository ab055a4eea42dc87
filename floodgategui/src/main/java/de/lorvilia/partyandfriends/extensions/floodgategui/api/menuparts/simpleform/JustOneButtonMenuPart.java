/*
 * Contributes exactly one button to a simple form, or none when shouldAdd rejects the player. The
 * button is either given directly or built as a MenuOpeningButton from a configuration path.
 * addMenuItems hands it to the inherited addButton, which assigns it the next button id.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.MenuOpeningButton;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

public class JustOneButtonMenuPart<T> extends SimpleFormMenuPart<T> {
	private final PAFFloodgateButtonHandler BUTTON;

	public JustOneButtonMenuPart(int priority, PAFFloodgateButtonHandler pButton) {
		super(priority);
		BUTTON = pButton;
	}

	/**
	 * Reads the priority from the path plus ".Priority", so the path "BackButton" uses the key
	 * "BackButton.Priority".
	 */
	public JustOneButtonMenuPart(ConfigurationCreator config, String pConfigPath, PAFFloodgateMenuHandler pMenu) {
		this(config.getInt(pConfigPath + ".Priority"), new MenuOpeningButton(config, pConfigPath, pMenu));
	}

	public JustOneButtonMenuPart(ConfigurationCreator config, int pPriority, String pConfigPath, PAFFloodgateMenuHandler pMenu) {
		this(pPriority, new MenuOpeningButton(config, pConfigPath, pMenu));
	}


	/**
	 * The default accepts every player; subclasses override it to hide the button for some
	 * players.
	 */
	protected boolean shouldAdd(OnlinePAFPlayer pPlayer, T pAdditionalInfo) {
		return true;
	}

	@Override
	public int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> buttons, int currentButtonId, SimpleForm.Builder form, OnlinePAFPlayer pPlayer, T pAdditionalInfo) {
		// When the button is skipped, the id is returned unchanged, so the next part reuses it.
		if (shouldAdd(pPlayer, pAdditionalInfo))
			addButton(buttons, currentButtonId++, form, BUTTON, pPlayer);
		return currentButtonId;
	}
}
