/*
 * Velocity plugin that builds the PublicPartyPlugin extension on its own data directory once the
 * proxy has initialized. It hands the extension to PAFPlugin.loadExtension with its id, name,
 * version and author, and registers it as an event listener. The declared dependency on
 * partyandfriends makes Velocity load that plugin first.
 */
package de.lorvilia.partyandfriends.velocity.party.publicparty;

import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Dependency;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.ProxyServer;

import de.lorvilia.partyandfriends.velocity.VelocityExtensionLoadingInfo;
import de.lorvilia.partyandfriends.velocity.main.PAFPlugin;

import java.nio.file.Path;

@Plugin(id = "public-party-for-paf-loader", name = "Public Party For PAF Loader", version = "1.0.5-RELEASE",
		description = "Loads Public Party For PAF", authors = {"PluginAuthor"}, dependencies =
@Dependency(id = "partyandfriends"))
public class PublicPartyPluginLoader {
	private final Path folder;
	private final ProxyServer server;

	// Velocity injects the proxy and this plugin's data directory through Guice.
	@Inject
	public PublicPartyPluginLoader(ProxyServer server, @DataDirectory Path folder) {
		this.server = server;
		this.folder = folder;
	}

	@Subscribe
	public void onProxyInitialization(ProxyInitializeEvent ignored) {
		PublicPartyPlugin instance = new PublicPartyPlugin(folder);
		PAFPlugin.loadExtension(new VelocityExtensionLoadingInfo(instance, "public-party-for-paf", "Public Party For PAF", "1.0.5-RELEASE", "PluginAuthor"));
		server.getEventManager().register(this, instance);
	}
}
