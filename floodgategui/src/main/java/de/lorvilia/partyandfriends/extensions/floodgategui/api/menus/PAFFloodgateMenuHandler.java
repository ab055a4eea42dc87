/*
 * Base for every menu: it holds the configuration and sends a built form to a player through
 * Floodgate, addressed by the player's unique id. Subclasses decide in openMenu what form to
 * build.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import org.geysermc.cumulus.util.FormBuilder;
import org.geysermc.floodgate.api.FloodgateApi;

public abstract class PAFFloodgateMenuHandler {

	public final ConfigurationCreator config;

	protected PAFFloodgateMenuHandler(ConfigurationCreator config) {
		this.config = config;
	}

	public abstract void openMenu(OnlinePAFPlayer pPlayer);

	protected void sendForm(OnlinePAFPlayer pPlayer, FormBuilder<?, ?> pForm) {
		FloodgateApi.getInstance().sendForm(pPlayer.getUniqueId(), pForm);
	}
}
