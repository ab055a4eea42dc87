/*
 * Contract for a pressable menu button: what a press does for a player, and the label, image URL
 * and image type shown to that player.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

public abstract class PAFFloodgateButtonHandler {
    public abstract void handleButtonPress(OnlinePAFPlayer pPlayer);

    public abstract String getButtonDisplayName(OnlinePAFPlayer pPlayer);

    public abstract String getImageURL(OnlinePAFPlayer pPlayer);

    public abstract String getImageType(OnlinePAFPlayer pPlayer);
}
