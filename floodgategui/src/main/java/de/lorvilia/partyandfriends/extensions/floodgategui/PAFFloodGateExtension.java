/*
 * Starts the Floodgate menu extension: on enable it stores itself as the shared instance, loads
 * config.yml from the extension's config folder, then creates the menu-creation listener that
 * matches the running server software and registers itself as an extension.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.extensions.floodgategui.configuration.FGConfig;
import de.lorvilia.partyandfriends.extensions.floodgategui.listeners.BungeeMenuCreationListener;
import de.lorvilia.partyandfriends.extensions.floodgategui.listeners.SpigotMenuCreationListener;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

public class PAFFloodGateExtension extends PAFExtension {
	private static PAFFloodGateExtension instance;
	private ConfigurationCreator config;

	/**
	 * Returns null until onEnable has run, because the instance is assigned only there.
	 */
	public static PAFFloodGateExtension getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// If building the config throws IOException, listener setup and registration are both
		// skipped and only the stack trace is printed.
		try {
			instance = this;
			config = new FGConfig(new File(getConfigFolder(), "config.yml"), this);
			switch (getAdapter().getServerSoftware()) {
				case BUNGEECORD:
					new BungeeMenuCreationListener(config, this);
					break;
				case SPIGOT:
					new SpigotMenuCreationListener(config, this);
					break;
				default:
					System.out.println("[PAF-Floodgate-Extension] Unsupported server software!!");
					break;
			}
			registerAsExtension();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ConfigurationCreator getConfig() {
		return config;
	}
}
