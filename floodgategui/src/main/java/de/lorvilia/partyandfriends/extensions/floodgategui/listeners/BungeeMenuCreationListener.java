/*
 * Connects BungeeCord's menu-creation event to the shared Floodgate menus: the constructor builds
 * the menus through the superclass and registers this listener, and each event is cancelled only
 * when a form was opened for it.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.listeners;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.events.communication.spigot.CreatingMenuEvent;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class BungeeMenuCreationListener extends GenericMenuCreationListener implements Listener {
	public BungeeMenuCreationListener(ConfigurationCreator config, PAFExtension pPlugin) {
		super(config);
		BukkitBungeeAdapter.getInstance().registerListener(this, pPlugin);
	}

	@EventHandler
	public void onMenuCreation(CreatingMenuEvent pEvent) {
		if (openFloodgateMenu(pEvent.PLAYER, pEvent.MENU_IDENTIFIER))
			pEvent.setCancelled(true);
	}
}
