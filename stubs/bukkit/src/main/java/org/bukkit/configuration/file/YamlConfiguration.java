// Stand-in of the Bukkit/Spigot server API: a YAML configuration (snakeyaml) (written from the callers in this repo).
package org.bukkit.configuration.file;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

public class YamlConfiguration extends FileConfiguration {
	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	@Override
	public String saveToString() {
		if (getDefaults() != null && options().copyDefaults())
			for (String key : getDefaults().getKeys(true))
				if (!(getDefaults().get(key) instanceof Map) && find(key) == null)
					set(key, getDefaults().get(key));
		return root.isEmpty() ? "" : yaml().dump(root);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFromString(String pContents) {
		Object loaded = yaml().load(pContents);
		// YAML whose top level is not a map gives an empty configuration in this stub, unlike
		// Bukkit, which throws InvalidConfigurationException.
		root = loaded instanceof Map ? new LinkedHashMap<>((Map<String, Object>) loaded) : new LinkedHashMap<>();
	}

	public static YamlConfiguration loadConfiguration(File pFile) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (pFile.isFile())
				config.load(pFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader pReader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(pReader);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}
}
