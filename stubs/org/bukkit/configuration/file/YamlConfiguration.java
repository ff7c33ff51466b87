// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * Reads the file; a missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
				try {
					Object data = new Yaml().load(reader);
					// Other top-level YAML is ignored silently; Bukkit reports it as an invalid
					// configuration and logs it.
					if (data instanceof Map) {
						config.load((Map<?, ?>) data);
					}
				} finally {
					reader.close();
				}
			} catch (IOException | RuntimeException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}
}
