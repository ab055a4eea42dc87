/*
 * A hide menu button for one hide mode. Pressing it asks SetHideSetting to switch the player to
 * that mode, and its label gains a prefix while that mode is the player's current one. All texts
 * and the image come from the config at the given path.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.buttons;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.communication.communicationtasks.gui.SetHideSetting;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HideModeButton extends PAFFloodgateButtonHandler {
	private final int HIDE_MODE;
	private final String DISPLAY_NAME, SELECTED_PREFIX, IMAGE_URL, IMAGE_TYPE;

	public HideModeButton(ConfigurationCreator config, String pConfigPath, int pHideMode) {
		HIDE_MODE = pHideMode;
		DISPLAY_NAME = config.getString(pConfigPath + ".DisplayName");
		SELECTED_PREFIX = config.getString("HideMenu.SelectedPrefix");
		// With Image.Use off, the URL stays null; Image.Type is read either way.
		IMAGE_URL = config.getBoolean(pConfigPath + ".Image.Use") ? config.getString(pConfigPath + ".Image.URL") : null;
		IMAGE_TYPE = config.getString(pConfigPath + ".Image.Type");
	}

	@Override
	public void handleButtonPress(OnlinePAFPlayer pPlayer) {
		JsonObject data = new JsonObject();
		data.addProperty("newHideMode", HIDE_MODE);
		executeSetHideSettingTask(pPlayer, data);
	}

	private void executeSetHideSettingTask(OnlinePAFPlayer pPlayer, JsonObject pData) {
		SetHideSetting task = new SetHideSetting();
		try {
			// getMethods lists public methods, inherited ones too, in no set order. The first
			// executeTask that takes two arguments (player, data) or three (player, server, data)
			// is called.
			for (Method method : SetHideSetting.class.getMethods()) {
				if (method.getName().equals("executeTask")) {
					if (method.getParameterTypes().length == 2) {
						method.invoke(task, pPlayer, pData);
						return;
					} else if (method.getParameterTypes().length == 3) {
						// The server is taken by reflection from the object returned by the
						// player's getPlayer method.
						Object platformPlayer = pPlayer.getClass().getMethod("getPlayer").invoke(pPlayer);
						Object server = platformPlayer.getClass().getMethod("getServer").invoke(platformPlayer);
						method.invoke(task, pPlayer, server, pData);
						return;
					}
				}
			}
			// Reached when no executeTask fits. This case, reflection failures and exceptions from
			// the task itself all surface as IllegalStateException.
			throw new NoSuchMethodException("No supported SetHideSetting#executeTask method found");
		} catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			throw new IllegalStateException("Could not update the player's hide mode", e);
		}
	}

	@Override
	public String getButtonDisplayName(OnlinePAFPlayer pPlayer) {
		// Example: with mode 2 and settings slot 6 at 2, the label is SELECTED_PREFIX +
		// DISPLAY_NAME.
		if (pPlayer.getSettingsWorth(6) == HIDE_MODE)
			return SELECTED_PREFIX + DISPLAY_NAME;
		else
			return DISPLAY_NAME;
	}

	@Override
	public String getImageURL(OnlinePAFPlayer pPlayer) {
		return IMAGE_URL;
	}

	@Override
	public String getImageType(OnlinePAFPlayer pPlayer) {
		return IMAGE_TYPE;
	}
}
