// Stand-in of the Bukkit/Spigot server API: configuration options (written from the callers in this repo).
package org.bukkit.configuration;

public class ConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public ConfigurationOptions copyDefaults(boolean pValue) {
		copyDefaults = pValue;
		return this;
	}
}
