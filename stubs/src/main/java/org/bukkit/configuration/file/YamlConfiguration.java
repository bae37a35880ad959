// Stand-in for the game server's API: a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Object loaded = new Yaml().load(reader);
			// A non-map top level loads empty here; Bukkit logs an error.
			if (loaded instanceof Map) {
				config.root = (Map<?, ?>) loaded;
			}
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage("[SEVERE] Cannot load " + file + ": " + e);
		}
		return config;
	}
}
