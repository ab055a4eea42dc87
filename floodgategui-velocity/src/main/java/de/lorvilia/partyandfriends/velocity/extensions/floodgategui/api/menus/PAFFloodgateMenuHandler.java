package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import org.geysermc.cumulus.util.FormBuilder;
import org.geysermc.floodgate.api.FloodgateApi;

/**
 * Represents a menu that can be opened to a player.
 */
public abstract class PAFFloodgateMenuHandler {
    public final ConfigurationCreator config;

    protected PAFFloodgateMenuHandler(ConfigurationCreator config) {
        this.config = config;
    }

    /**
     * Opens the menu to the given player.
     *
     * @param pPlayer The player the menu gets opened to.
     */
    public abstract void openMenu(OnlinePAFPlayer pPlayer);

    protected void sendForm(OnlinePAFPlayer pPlayer, FormBuilder<?,?> pForm) {
        FloodgateApi.getInstance().sendForm(pPlayer.getUniqueId(), pForm);
    }
}
