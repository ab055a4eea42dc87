// Stand-in of the Bukkit/Spigot server API: a configuration with defaults (written from the callers in this repo).
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
	void addDefault(String pPath, Object pValue);

	void setDefaults(Configuration pDefaults);

	Configuration getDefaults();

	ConfigurationOptions options();
}
