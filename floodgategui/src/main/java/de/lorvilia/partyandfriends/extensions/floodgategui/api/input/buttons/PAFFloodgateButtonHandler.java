/*
 * Contract for a form button: subclasses react to a player's press and give, for each player, the
 * label, image URL and image type to show.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

public abstract class PAFFloodgateButtonHandler {
	public abstract void handleButtonPress(final OnlinePAFPlayer pPlayer);

	public abstract String getButtonDisplayName(final OnlinePAFPlayer pPlayer);

	public abstract String getImageURL(final OnlinePAFPlayer pPlayer);

	public abstract String getImageType(final OnlinePAFPlayer pPlayer);
}
