// Stand-in of the PAF core (Spigot edition): event and listener adapter (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.adapter;

import de.lorvilia.partyandfriends.api.PAFExtension;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class BukkitBungeeAdapter {
	private static final BukkitBungeeAdapter INSTANCE = new BukkitBungeeAdapter();

	public static BukkitBungeeAdapter getInstance() {
		return INSTANCE;
	}

	public void callEvent(Event pEvent) {
		Bukkit.getPluginManager().callEvent(pEvent);
	}

	public void registerListener(Object pListener, PAFExtension pPlugin) {
		Bukkit.getPluginManager().registerEvents((Listener) pListener, pPlugin);
	}

	public ServerSoftware getServerSoftware() {
		return ServerSoftware.SPIGOT;
	}
}
