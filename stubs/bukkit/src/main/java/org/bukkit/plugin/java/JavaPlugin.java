// Stand-in of the Bukkit/Spigot server API: base of plugins (written from the callers in this repo).
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Logger;
import java.util.zip.ZipFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private boolean enabled;
	private FileConfiguration config;

	/**
	 * Called by the host before onLoad/onEnable.
	 */
	public final void init(Server pServer, String pName, File pDataFolder) {
		server = pServer;
		name = pName;
		dataFolder = pDataFolder;
	}

	public final void setEnabled(boolean pEnabled) {
		enabled = pEnabled;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public Logger getLogger() {
		// Bukkit gives each plugin a logger that prefixes records with the plugin name; this stub
		// returns the plain java.util.logging logger of that name.
		return Logger.getLogger(name);
	}

	/**
	 * The jar (or class folder) this plugin's class was loaded from.
	 */
	protected File getFile() {
		try {
			return new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public InputStream getResource(String pName) {
		try {
			File file = getFile();
			if (file.isDirectory()) {
				File resource = new File(file, pName);
				return resource.isFile() ? Files.newInputStream(resource.toPath()) : null;
			}
			ZipFile zip = new ZipFile(file);
			return zip.getEntry(pName) == null ? null : zip.getInputStream(zip.getEntry(pName));
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null)
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
	}

	@Override
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save and carries on; this stub throws instead.
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
