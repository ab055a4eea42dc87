// Stand-in of the Bukkit/Spigot server API: an in-memory configuration: dotted paths over nested maps (written from the callers in this repo).
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemoryConfiguration implements Configuration {
	protected Map<String, Object> root = new LinkedHashMap<>();
	private Configuration defaults;
	private final ConfigurationOptions OPTIONS = new ConfigurationOptions();

	@SuppressWarnings("unchecked")
	protected Object find(String pPath) {
		Object current = root;
		for (String part : pPath.split("\\.")) {
			if (!(current instanceof Map))
				return null;
			current = ((Map<String, Object>) current).get(part);
		}
		return current;
	}

	@Override
	public Object get(String pPath) {
		// A path to a nested section yields a raw Map here, unlike Bukkit, which returns a
		// ConfigurationSection.
		Object value = find(pPath);
		return value == null && defaults != null ? defaults.get(pPath) : value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void set(String pPath, Object pValue) {
		if (pValue instanceof Object[])
			pValue = new ArrayList<>(Arrays.asList((Object[]) pValue));
		String[] parts = pPath.split("\\.");
		Map<String, Object> current = root;
		for (int i = 0; i < parts.length - 1; i++) {
			Object next = current.get(parts[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				current.put(parts[i], next);
			}
			current = (Map<String, Object>) next;
		}
		if (pValue == null)
			current.remove(parts[parts.length - 1]);
		else
			current.put(parts[parts.length - 1], pValue);
	}

	@Override
	public boolean contains(String pPath) {
		return get(pPath) != null;
	}

	@Override
	public boolean isString(String pPath) {
		return get(pPath) instanceof String;
	}

	@Override
	public String getString(String pPath) {
		return getString(pPath, null);
	}

	@Override
	public String getString(String pPath, String pDefault) {
		Object value = get(pPath);
		return value == null || value instanceof Map ? pDefault : value.toString();
	}

	@Override
	public int getInt(String pPath) {
		Object value = get(pPath);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public boolean getBoolean(String pPath) {
		Object value = get(pPath);
		return value instanceof Boolean && (Boolean) value;
	}

	@Override
	public List<String> getStringList(String pPath) {
		// Every element goes in via String.valueOf, so a null element becomes "null", unlike
		// Bukkit, which keeps only strings and primitive wrappers and skips other elements.
		List<String> list = new ArrayList<>();
		if (get(pPath) instanceof List)
			for (Object value : (List<?>) get(pPath))
				list.add(String.valueOf(value));
		return list;
	}

	@Override
	public Set<String> getKeys(boolean pDeep) {
		Set<String> keys = new LinkedHashSet<>();
		collect(root, "", pDeep, keys);
		if (defaults != null && OPTIONS.copyDefaults())
			keys.addAll(defaults.getKeys(pDeep));
		return keys;
	}

	@SuppressWarnings("unchecked")
	private static void collect(Map<String, Object> pMap, String pPrefix, boolean pDeep, Set<String> pKeys) {
		for (Map.Entry<String, Object> entry : pMap.entrySet()) {
			pKeys.add(pPrefix + entry.getKey());
			if (pDeep && entry.getValue() instanceof Map)
				collect((Map<String, Object>) entry.getValue(), pPrefix + entry.getKey() + ".", true, pKeys);
		}
	}

	@Override
	public void addDefault(String pPath, Object pValue) {
		if (defaults == null)
			defaults = new MemoryConfiguration();
		defaults.set(pPath, pValue);
	}

	@Override
	public void setDefaults(Configuration pDefaults) {
		// Null is accepted in this stub, unlike Bukkit, which rejects null defaults.
		defaults = pDefaults;
	}

	@Override
	public Configuration getDefaults() {
		return defaults;
	}

	@Override
	public ConfigurationOptions options() {
		return OPTIONS;
	}
}
