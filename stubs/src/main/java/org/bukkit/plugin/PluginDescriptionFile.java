// Stand-in for the plug-in API's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.util.config.Configuration;

public class PluginDescriptionFile extends Configuration {
	/**
	 * Missing required keys go unchecked, unlike Bukkit.
	 */
	public PluginDescriptionFile(InputStream in) {
		super(null);
		read(in);
	}

	public String getName() {
		return getString("name", null);
	}

	public String getVersion() {
		return getString("version", null);
	}
}
