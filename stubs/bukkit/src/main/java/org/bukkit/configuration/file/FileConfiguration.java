// Stand-in of the Bukkit/Spigot server API: a configuration kept in a file (written from the callers in this repo).
package org.bukkit.configuration.file;

import org.bukkit.configuration.MemoryConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class FileConfiguration extends MemoryConfiguration {
	public abstract String saveToString();

	public abstract void loadFromString(String pContents);

	public void save(File pFile) throws IOException {
		if (pFile.getParentFile() != null)
			pFile.getParentFile().mkdirs();
		Files.writeString(pFile.toPath(), saveToString(), StandardCharsets.UTF_8);
	}

	public void load(File pFile) throws IOException {
		// Bukkit's load also throws InvalidConfigurationException.
		loadFromString(Files.readString(pFile.toPath(), StandardCharsets.UTF_8));
	}

	public void load(Reader pReader) throws IOException {
		// Bukkit closes the reader after reading; this stub leaves it open.
		StringBuilder builder = new StringBuilder();
		char[] buffer = new char[4096];
		for (int read; (read = pReader.read(buffer)) > 0; )
			builder.append(buffer, 0, read);
		loadFromString(builder.toString());
	}
}
