// Stand-in for Bukkit's FileConfiguration: top-level keys with defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public class Options {
		public void copyDefaults(boolean value) { copyDefaults = value; }
	}

	public Options options() { return new Options(); }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public void set(String path, Object value) { values.put(path, value); }

	/**
	 * Paths are flat keys here; Bukkit splits a dotted path into nested sections.
	 */
	private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	public String getString(String path) { return Objects.toString(get(path), null); }

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(values);
		if (copyDefaults) defaults.forEach(out::putIfAbsent);
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(out, writer);
		}
	}
}
