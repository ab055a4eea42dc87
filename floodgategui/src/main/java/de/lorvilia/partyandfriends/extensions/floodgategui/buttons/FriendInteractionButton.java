/*
 * Builds a button that runs one sub-command for the pressing player, with a friend's name as its
 * arguments. The sub-command is looked up from the top command by class, and the image type is
 * cached, both once at construction. The label and image URL are read from config again on each
 * call, so later config changes affect those two but not the image type.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.buttons;

import de.lorvilia.partyandfriends.api.TopCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.PAFFloodGateExtension;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.utilities.SubCommand;

/**
 * Runs a sub-command of the given top command for the pressing player. Its label and image come from keys under
 * CONFIG_PATH.
 */
public class FriendInteractionButton extends PAFFloodgateButtonHandler {
    private final SubCommand SUB_COMMAND;
    private final String FRIEND_NAME;
    private final String CONFIG_PATH;
    private final String PLAYER_DISPLAY_NAME;
    private final String BUTTON_IMAGE_TYPE;

    public FriendInteractionButton(TopCommand<?> topCommand, Class<? extends SubCommand> pSubCommandClass, String pConfigPath, String pFriendName, String pPlayerDisplayName) {
        this.SUB_COMMAND = topCommand.getSubCommand(pSubCommandClass);
        this.CONFIG_PATH = pConfigPath;
        this.FRIEND_NAME = pFriendName;
        this.PLAYER_DISPLAY_NAME = pPlayerDisplayName;
        this.BUTTON_IMAGE_TYPE = PAFFloodGateExtension.getInstance().getConfig().getString(pConfigPath + ".Image.Type");

    }

    @Override
    public void handleButtonPress(OnlinePAFPlayer pPlayer) {
        // The friend name is passed as both of the two arguments given to the sub-command.
        SUB_COMMAND.onCommand(pPlayer, new String[]{FRIEND_NAME, FRIEND_NAME});
    }

    @Override
    public String getButtonDisplayName(OnlinePAFPlayer pPlayer) {
        ConfigurationCreator config = PAFFloodGateExtension.getInstance().getConfig();

        // Only %player_name% is substituted, using the display name passed in at construction
        // rather than anything from the pressing player.
        return config.getString(CONFIG_PATH + ".DisplayName").replace("%player_name%", PLAYER_DISPLAY_NAME);
    }

    @Override
    public String getImageURL(OnlinePAFPlayer pPlayer) {
        ConfigurationCreator config = PAFFloodGateExtension.getInstance().getConfig();

        if (config.getBoolean(CONFIG_PATH + ".Image.Use")) {
            return config.getString(CONFIG_PATH + ".Image.URL");
        } else {
            return null;
        }
    }

    @Override
    public String getImageType(OnlinePAFPlayer pPlayer) {
        return BUTTON_IMAGE_TYPE;
    }
}
