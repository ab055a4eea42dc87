// Stand-in of the PAF core (Spigot edition): YAML file of an extension; set() gives a default, setOverwrite() a value, process() translates & colour codes (written from the callers in this repo).
package de.lorvilia.partyandfriends.utilities;

import de.lorvilia.partyandfriends.api.PAFExtension;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigurationCreator extends YamlConfiguration {
	private final File FILE;
	private final PAFExtension PLUGIN;

	public ConfigurationCreator(File pFile, PAFExtension pPlugin) {
		FILE = pFile;
		PLUGIN = pPlugin;
	}

	public ConfigurationCreator(File pFile, PAFExtension pPlugin, boolean pYaml) {
		this(pFile, pPlugin);
	}

	/**
	 * Copies the file of the same name out of the extension's jar when it does not exist yet.
	 */
	public void copyFromJar() throws IOException {
		if (FILE.exists())
			return;
		try (InputStream in = PLUGIN.getResource(FILE.getName())) {
			if (in != null) {
				FILE.getParentFile().mkdirs();
				Files.copy(in, FILE.toPath());
			}
		}
	}

	public void readFile() throws IOException {
		if (FILE.isFile())
			load(FILE);
	}

	public void saveFile() throws IOException {
		save(FILE);
	}

	@Override
	public void set(String pPath, Object pValue) {
		if (!contains(pPath))
			super.set(pPath, pValue);
	}

	public void setOverwrite(String pPath, Object pValue) {
		super.set(pPath, pValue);
	}

	public void process() {
		for (String key : getKeys(true)) {
			Object value = get(key);
			if (value instanceof String)
				super.set(key, ChatColor.translateAlternateColorCodes('&', (String) value));
			else if (value instanceof List) {
				List<Object> list = new ArrayList<>();
				for (Object entry : (List<?>) value)
					list.add(entry instanceof String ? ChatColor.translateAlternateColorCodes('&', (String) entry) : entry);
				super.set(key, list);
			}
		}
	}
}
