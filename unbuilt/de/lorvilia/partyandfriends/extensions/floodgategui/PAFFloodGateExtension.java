/*
 * Extension entry point that, when enabled, stores itself as the static instance and loads
 * config.yml from its configuration folder. It then creates the menu listener that matches the
 * proxy or server software. getInstance and getConfig return null until onEnable has run. An
 * IOException while loading is only printed, and no listener is created.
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

	public static PAFFloodGateExtension getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		try {
			instance = this;
			config = new FGConfig(new File(getConfigFolder(), "config.yml"), this);
			switch (getAdapter().getServerSoftware()) {
				case BUNGEECORD ->
					new BungeeMenuCreationListener(config, this);
				case SPIGOT ->
					new SpigotMenuCreationListener(config, this);
				// Any other software gets only a console message and no listener.
				default ->
					System.out.println("[PAF-Floodgate-Extension] Unsupported server software!!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ConfigurationCreator getConfig() {
		return config;
	}
}
