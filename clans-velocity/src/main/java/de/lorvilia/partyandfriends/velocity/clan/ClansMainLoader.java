/*
 * Registers a proxy plugin that depends on the party-and-friends plugin. Once the proxy finishes
 * initializing, it passes a ClansMain built from the injected proxy server and data directory to
 * PAFPlugin.loadExtension, along with the extension's id, name, version and author. The
 * constructor only stores the injected values, and all other work waits for the initialization
 * event.
 */
package de.lorvilia.partyandfriends.velocity.clan;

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
import java.util.logging.Logger;

@Plugin(id = "clans-loader",
		name = "Clans Loader",
		version = "0.9.9.38",
		description = "Loads clans",
		authors = {"ExampleAuthor"},
		dependencies = {
				@com.velocitypowered.api.plugin.Dependency(id = "partyandfriends")
		}
)
public class ClansMainLoader {
	private final ProxyServer proxyServer;
	private final Path folder;

	@Inject
	public ClansMainLoader(ProxyServer p_proxyServer, Logger p_logger, @DataDirectory Path p_folder) {
		proxyServer = p_proxyServer;
		folder = p_folder;
	}

	// Runs after construction, so proxyServer and folder are already set when ClansMain is built
	// and handed over.
	@Subscribe
	public void onProxyInitialization(ProxyInitializeEvent event) {
		PAFPlugin.loadExtension(new VelocityExtensionLoadingInfo(new ClansMain(proxyServer, folder), "clans-for-paf", "Clans for Party and Friends Extended", "0.9.9.38", "ExampleAuthor"));
	}
}
