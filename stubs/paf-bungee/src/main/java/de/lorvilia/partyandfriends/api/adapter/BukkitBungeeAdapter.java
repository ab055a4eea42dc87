// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.adapter;

import de.lorvilia.partyandfriends.api.PAFExtension;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Event;
import net.md_5.bungee.api.plugin.Listener;

public class BukkitBungeeAdapter {
	private static final BukkitBungeeAdapter INSTANCE = new BukkitBungeeAdapter();

	public static BukkitBungeeAdapter getInstance() {
		return INSTANCE;
	}

	public void registerListener(Object pListener, PAFExtension pPlugin) {
		ProxyServer.getInstance().getPluginManager().registerListener(pPlugin, (Listener) pListener);
	}

	public ServerSoftware getServerSoftware() {
		return ServerSoftware.BUNGEECORD;
	}

	public void runAsync(PAFExtension pPlugin, Runnable pTask) {
		ProxyServer.getInstance().getScheduler().runAsync(pPlugin, pTask);
	}

	public <T extends Event> T callEvent(T pEvent) {
		return ProxyServer.getInstance().getPluginManager().callEvent(pEvent);
	}
}
