/*
 * Velocity plugin entry that depends on partyandfriends and floodgate. Velocity injects the
 * plugin's data directory into the constructor, and on proxy initialization the loader passes a
 * new PAFFloodGateExtension for that folder to PAFPlugin.loadExtension, along with id, name,
 * version and author.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui;

import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Dependency;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;

import de.lorvilia.partyandfriends.velocity.VelocityExtensionLoadingInfo;
import de.lorvilia.partyandfriends.velocity.main.PAFPlugin;

import java.nio.file.Path;

/**
 * The declared dependencies make Velocity load both plugins before this one.
 */
@Plugin(id = "paf-floodgate-extension", name = "PAF-Floodgate-Extension", version = "1.0", authors = {"PluginAuthor"},
		dependencies = {@Dependency(id = "partyandfriends"), @Dependency(id = "floodgate")})
public class PAFFloodGateExtensionLoader {
	// Set once by injection and handed to the extension at initialization.
	private final Path folder;

	@Inject
	public PAFFloodGateExtensionLoader(@DataDirectory Path folder) {
		this.folder = folder;
	}

	// The extension is built only when the proxy has initialized, not in the constructor.
	@Subscribe
	public void onProxyInitialization(ProxyInitializeEvent ignored) {
		// The id, name, version and author repeat the @Plugin annotation's values.
		PAFPlugin.loadExtension(new VelocityExtensionLoadingInfo(new PAFFloodGateExtension(folder), "paf-floodgate-extension", "PAF-Floodgate-Extension", "1.0", "PluginAuthor"));
	}
}
