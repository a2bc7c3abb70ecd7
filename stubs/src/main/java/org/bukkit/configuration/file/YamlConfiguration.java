// Stand-in of Bukkit's YamlConfiguration, handing YAML on to commons-configuration2.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.configuration2.io.FileHandler;

public class YamlConfiguration extends YAMLConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.length() > 0) new FileHandler(config).load(file);
		} catch (ConfigurationException e) {
			// A malformed file throws here, whereas Bukkit logs the error and returns an empty
			// configuration.
			throw new IllegalArgumentException(e);
		}
		return config;
	}

	public void set(String path, Object value) { setProperty(path, value); }
	public List<String> getStringList(String path) { return getList(String.class, path, new ArrayList<>()); }

	public void save(File file) throws IOException {
		try {
			new FileHandler(this).save(file);
		} catch (ConfigurationException e) {
			throw new IOException(e);
		}
	}
}
