// Stand-in of the Bukkit/Spigot server API: a configuration section (written from the callers in this repo).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
	Object get(String pPath);

	void set(String pPath, Object pValue);

	boolean contains(String pPath);

	boolean isString(String pPath);

	String getString(String pPath);

	String getString(String pPath, String pDefault);

	int getInt(String pPath);

	boolean getBoolean(String pPath);

	List<String> getStringList(String pPath);

	Set<String> getKeys(boolean pDeep);
}
