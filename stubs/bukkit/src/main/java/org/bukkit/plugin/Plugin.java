// Stand-in of the Bukkit/Spigot server API: a plugin (written from the callers in this repo).
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

public interface Plugin {
	String getName();

	File getDataFolder();

	FileConfiguration getConfig();

	void saveConfig();

	InputStream getResource(String pName);

	Server getServer();

	Logger getLogger();

	boolean isEnabled();

	void onLoad();

	void onEnable();

	void onDisable();
}
