// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Values under dot-separated paths of nested YAML keys. A path with no value of its own falls back
 * to the defaults.
 */
public abstract class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public Object get(String path) {
		Object value = find(values, path);
		// Nested keys come back as plain Maps here, where Bukkit returns a ConfigurationSection.
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		// A value that is not a number gives 0 here; Bukkit gives the default's number if there is
		// one.
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/**
	 * Returns a new list, empty when the path holds no list.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object entry : (List<?>) value) {
				// Every entry becomes text, nulls and maps included; Bukkit keeps only strings and
				// primitive wrappers.
				list.add(String.valueOf(entry));
			}
		}
		return list;
	}

	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			copy(defaults, values);
		}
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumperOptions.setAllowUnicode(true);
		dumperOptions.setSplitLines(false);
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			new Yaml(dumperOptions).dump(values, writer);
		} finally {
			writer.close();
		}
	}

	/**
	 * Replaces every value with the nested maps that YAML gave, keys turned into text.
	 */
	protected void load(Map<?, ?> map) {
		values.clear();
		values.putAll(toStringKeys(map));
	}

	private static Map<String, Object> toStringKeys(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			result.put(String.valueOf(entry.getKey()), value instanceof Map ? toStringKeys((Map<?, ?>) value) : value);
		}
		return result;
	}

	private static Object find(Map<String, Object> root, String path) {
		Object current = root;
		for (String key : path.split("\\.")) {
			if (!(current instanceof Map)) {
				return null;
			}
			current = ((Map<?, ?>) current).get(key);
		}
		return current;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object existing = to.get(entry.getKey());
			if (entry.getValue() instanceof Map) {
				if (existing == null) {
					existing = new LinkedHashMap<String, Object>();
					to.put(entry.getKey(), existing);
				}
				if (existing instanceof Map) {
					copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) existing);
				}
			} else if (existing == null) {
				to.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
