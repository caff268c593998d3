// Stand-in for Bukkit's YamlConfiguration: loads a YAML file; a missing one is empty.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration yml = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				yml.values.putAll(read(in));
			} catch (IOException e) {
				// Read errors throw here; Bukkit's loadConfiguration logs them and returns the
				// config.
				throw new UncheckedIOException(e);
			}
		}
		return yml;
	}

	public static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		return map == null ? Map.of() : map;
	}
}
