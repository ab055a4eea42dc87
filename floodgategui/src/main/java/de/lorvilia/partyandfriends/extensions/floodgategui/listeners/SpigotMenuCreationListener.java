/*
 * Lets a Floodgate form take the place of a Spigot menu. The listener registers itself when it is
 * built, and each CreatingMenuEvent is handed to the inherited openFloodgateMenu.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.listeners;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.events.communication.spigot.CreatingMenuEvent;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import org.bukkit.event.Listener;
import org.bukkit.event.EventHandler;

public class SpigotMenuCreationListener extends GenericMenuCreationListener implements Listener {
	public SpigotMenuCreationListener(ConfigurationCreator config, PAFExtension pPlugin) {
		super(config);
		// Registration happens in the constructor, so creating an instance is enough for it to
		// receive events.
		BukkitBungeeAdapter.getInstance().registerListener(this, pPlugin);
	}

	@EventHandler
	public void onMenuCreation(CreatingMenuEvent pEvent) {
		// The event is cancelled only when openFloodgateMenu reports true, and is left untouched
		// otherwise.
		if (openFloodgateMenu(pEvent.PLAYER, pEvent.MENU_IDENTIFIER))
			pEvent.setCancelled(true);
	}
}
