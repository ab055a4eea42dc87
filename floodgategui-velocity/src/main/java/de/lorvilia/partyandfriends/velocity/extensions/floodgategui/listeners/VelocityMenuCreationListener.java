package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.listeners;

import com.velocitypowered.api.event.Subscribe;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.events.communication.spigot.CreatingMenuEvent;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

public class VelocityMenuCreationListener extends GenericMenuCreationListener {
	/**
	 * Allows the creation of menus for Floodgate users
	 * Listens for disabling or enabling of sub menus.
	 *
	 * @param config Menu config
	 */
	public VelocityMenuCreationListener(ConfigurationCreator config, PAFExtension pPlugin) {
		// super fills the menu map before this listener is registered, so no event can arrive
		// while the map is still empty.
		super(config);
		BukkitBungeeAdapter.getInstance().registerListener(this, pPlugin);
	}

	@Subscribe
	public void onMenuCreation(CreatingMenuEvent pEvent) {
		// The event is cancelled only when a Floodgate form was actually opened; for all other
		// players it is left untouched.
		if (openFloodgateMenu(pEvent.PLAYER, pEvent.MENU_IDENTIFIER))
			pEvent.setCancelled(true);
	}
}
