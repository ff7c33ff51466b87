// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * What plugin.yml says of a plugin: name, version, main class, authors and commands.
 */
public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public String getName() {
		// A missing key gives the text "null"; Bukkit rejects a plugin.yml lacking name, version
		// or main.
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return String.valueOf(map.get("main"));
	}

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<String>();
		if (map.get("author") != null) {
			authors.add(String.valueOf(map.get("author")));
		}
		if (map.get("authors") instanceof List) {
			for (Object author : (List<?>) map.get("authors")) {
				authors.add(String.valueOf(author));
			}
		}
		return authors;
	}

	public Set<String> getCommands() {
		if (!(map.get("commands") instanceof Map)) {
			return Collections.emptySet();
		}
		return ((Map<String, ?>) map.get("commands")).keySet();
	}
}
