// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.adapter;

import com.velocitypowered.api.proxy.ProxyServer;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;

/**
 * Fires events through the proxy's event manager and registers extension listeners there.
 */
public class BukkitBungeeAdapter {
	private static BukkitBungeeAdapter instance;
	private final ProxyServer SERVER;
	private final Object CORE;

	public BukkitBungeeAdapter(ProxyServer pServer, Object pCore) {
		SERVER = pServer;
		CORE = pCore;
		instance = this;
	}

	public static BukkitBungeeAdapter getInstance() {
		return instance;
	}

	public <E> E callEvent(E pEvent) {
		return SERVER.getEventManager().fire(pEvent).join();
	}

	public void registerListener(Object pListener, PAFExtension pExtension) {
		SERVER.getEventManager().register(CORE, pListener);
	}
}
