// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.utilities;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file: values read from the file stay, set(...) only adds missing keys, setOverwrite(...) replaces.
 */
public class ConfigurationCreator {
	private final File FILE;
	private final PAFExtension PLUGIN;
	private Map<String, Object> values = new LinkedHashMap<>();

	public ConfigurationCreator(File pFile, PAFExtension pPlugin, boolean pYaml) {
		FILE = pFile;
		PLUGIN = pPlugin;
	}

	protected void copyFromJar() throws IOException {
		if (FILE.exists())
			return;
		try (InputStream in = (PLUGIN == null ? this : PLUGIN).getClass().getResourceAsStream("/" + FILE.getName())) {
			if (in != null) {
				FILE.getParentFile().mkdirs();
				Files.copy(in, FILE.toPath());
			}
		}
	}

	@SuppressWarnings("unchecked")
	protected void readFile() throws IOException {
		if (!FILE.exists())
			return;
		try (Reader reader = Files.newBufferedReader(FILE.toPath(), StandardCharsets.UTF_8)) {
			Object read = new Yaml().load(reader);
			if (read instanceof Map)
				values = (Map<String, Object>) read;
		}
	}

	public void saveFile() throws IOException {
		FILE.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(FILE.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}

	protected void process() {
	}

	public void set(String pKey, Object pValue) {
		if (get(pKey) == null)
			setOverwrite(pKey, pValue);
	}

	@SuppressWarnings("unchecked")
	public void setOverwrite(String pKey, Object pValue) {
		String[] path = pKey.split("\\.");
		Map<String, Object> map = values;
		for (int i = 0; i < path.length - 1; i++) {
			if (!(map.get(path[i]) instanceof Map))
				map.put(path[i], new LinkedHashMap<String, Object>());
			map = (Map<String, Object>) map.get(path[i]);
		}
		map.put(path[path.length - 1], pValue instanceof Object[] ? new ArrayList<>(Arrays.asList((Object[]) pValue)) : pValue);
	}

	public Object get(String pKey) {
		Object value = values;
		for (String part : pKey.split("\\.")) {
			if (!(value instanceof Map))
				return null;
			value = ((Map<?, ?>) value).get(part);
		}
		return value;
	}

	public String getString(String pKey) {
		Object value = get(pKey);
		return value == null ? null : String.valueOf(value);
	}

	public int getInt(String pKey) {
		Object value = get(pKey);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String pKey) {
		return Boolean.parseBoolean(String.valueOf(get(pKey)));
	}

	public List<String> getStringList(String pKey) {
		List<String> list = new ArrayList<>();
		if (get(pKey) instanceof List)
			for (Object element : (List<?>) get(pKey))
				list.add(String.valueOf(element));
		return list;
	}
}
