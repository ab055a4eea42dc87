/*
 * Offers a friend-detail action as a button whose label and image come from a config section named
 * by the caller. The sub-command instance is resolved from the top command once, at construction,
 * and is run when the button is pressed.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons;

import de.lorvilia.partyandfriends.velocity.api.TopCommand;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.PAFFloodGateExtension;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

/**
 * Button that runs one sub-command of the given top command against a single named friend.
 */
public class FriendInteractionButton extends PAFFloodgateButtonHandler {
	private final SubCommand SUB_COMMAND;
	private final String FRIEND_NAME;
	private final String CONFIG_PATH;
	private final String PLAYER_DISPLAY_NAME;
	private final String BUTTON_IMAGE_TYPE;

	public FriendInteractionButton(TopCommand<?> topCommand, Class<? extends SubCommand> pSubCommandClass, String pConfigPath,
								   String pFriendName, String pPlayerDisplayName) {
		SUB_COMMAND = topCommand.getSubCommand(pSubCommandClass);
		CONFIG_PATH = pConfigPath;
		FRIEND_NAME = pFriendName;
		PLAYER_DISPLAY_NAME = pPlayerDisplayName;
		// Only the image type is cached here; the label and the URL are read from the current
		// config on every call.
		BUTTON_IMAGE_TYPE = PAFFloodGateExtension.getInstance().getConfig().getString(pConfigPath + ".Image.Type");
	}

	@Override
	public void handleButtonPress(OnlinePAFPlayer pPlayer) {
		SUB_COMMAND.onCommand(pPlayer, new String[]{FRIEND_NAME, FRIEND_NAME});
	}

	@Override
	public String getButtonDisplayName(OnlinePAFPlayer pPlayer) {
		ConfigurationCreator config = PAFFloodGateExtension.getInstance().getConfig();
		// %player_name% is replaced by the display name given to the constructor; for example,
		// "Remove %player_name%" becomes "Remove Alex".
		return config.getString(CONFIG_PATH + ".DisplayName").replace("%player_name%", PLAYER_DISPLAY_NAME);
	}

	@Override
	public String getImageURL(OnlinePAFPlayer pPlayer) {
		ConfigurationCreator config = PAFFloodGateExtension.getInstance().getConfig();
		// Returns null when the section's .Image.Use flag is false.
		if (config.getBoolean(CONFIG_PATH + ".Image.Use"))
			return config.getString(CONFIG_PATH + ".Image.URL");
		else
			return null;
	}

	@Override
	public String getImageType(OnlinePAFPlayer pPlayer) {
		return BUTTON_IMAGE_TYPE;
	}
}
