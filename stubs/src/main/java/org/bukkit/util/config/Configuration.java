// Stand-in for the plug-in API's YAML config file.
package org.bukkit.util.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<String, Object> root;

	public Configuration(File file) {
		this.file = file;
	}

	protected void read(InputStream in) {
		Map<String, Object> read = new Yaml().load(in);
		root = read == null ? new LinkedHashMap<>() : read;
	}

	public void load() {
		root = new LinkedHashMap<>();
		if (file.exists()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				read(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Object getProperty(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void setProperty(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		node.put(keys[keys.length - 1], value);
	}

	/**
	 * A missing value returns def without storing it, unlike Bukkit's old Configuration, which
	 * writes the default into the tree.
	 */
	public String getString(String path, String def) {
		Object value = getProperty(path);
		return value == null ? def : value.toString();
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = getProperty(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
