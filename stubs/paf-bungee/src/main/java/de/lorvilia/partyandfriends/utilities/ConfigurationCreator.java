// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.utilities;

import de.lorvilia.partyandfriends.api.PAFExtension;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

/**
 * A YAML file: values read from the file stay, set(...) only adds missing keys.
 */
public class ConfigurationCreator {
	private final File FILE;
	private final PAFExtension PLUGIN;
	private Configuration configuration = new Configuration();

	public ConfigurationCreator(File pFile, PAFExtension pPlugin) throws IOException {
		this(pFile, pPlugin, true);
	}

	public ConfigurationCreator(File pFile, PAFExtension pPlugin, boolean pYaml) throws IOException {
		FILE = pFile;
		PLUGIN = pPlugin;
		if (pPlugin == null)
			readFile();
	}

	protected void copyFromJar() throws IOException {
		if (FILE.exists())
			return;
		try (InputStream in = PLUGIN.getClass().getResourceAsStream("/" + FILE.getName())) {
			if (in != null) {
				FILE.getParentFile().mkdirs();
				Files.copy(in, FILE.toPath());
			}
		}
	}

	protected void readFile() throws IOException {
		if (FILE.exists())
			configuration = ConfigurationProvider.getProvider(YamlConfiguration.class).load(FILE);
	}

	public void saveFile() throws IOException {
		FILE.getAbsoluteFile().getParentFile().mkdirs();
		ConfigurationProvider.getProvider(YamlConfiguration.class).save(configuration, FILE);
	}

	protected void process() {
	}

	public void set(String pKey, Object pValue) {
		if (configuration.get(pKey) == null)
			configuration.set(pKey, pValue instanceof Object[] ? Arrays.asList((Object[]) pValue) : pValue);
	}

	public String getString(String pKey) {
		return configuration.getString(pKey, null);
	}

	public boolean getBoolean(String pKey) {
		return configuration.getBoolean(pKey);
	}

	public int getInt(String pKey) {
		return configuration.getInt(pKey);
	}

	public Configuration getCreatedConfiguration() {
		return configuration;
	}
}
