/*
 * Holds the plugin's message strings and kick-log flag, read from and written back to the Bukkit
 * configuration. loadConfig must run before getLangString, getBool or saveConfig, because it sets
 * config; Maintenance.reloadConfig calls it and then fills the fields through the getters.
 */
package norrezo.Maintenance;

import org.bukkit.util.config.Configuration;

public class Config {
	protected Configuration config;
	protected Maintenance plugin;

	protected String str_kickMsg;
	protected String str_enabled;
	protected String str_disabled;
	protected String str_noPerm;

	protected boolean bShowKicksLog;

	public Config(Maintenance _plugin) {
		plugin = _plugin;
	}

	protected void loadConfig() {
		config = plugin.getConfiguration();
		config.load();
	}

	protected void saveConfig() {
		config.setProperty("Maintenance.lang.kickMsg", str_kickMsg);
		config.setProperty("Maintenance.lang.enabled", str_enabled);
		config.setProperty("Maintenance.lang.disabled", str_disabled);
		config.setProperty("Maintenance.lang.noPerm", str_noPerm);
		// Written under the same keys reloadConfig reads, so defaults that were missing from the
		// file are stored on save.
		config.setProperty("Maintenance.kicksInLog", bShowKicksLog);
		config.save();
	}

	protected String getLangString(String id, String def) {
		return config.getString(id, def);
	}

	protected boolean getBool(String id, boolean def) {
		return config.getBoolean(id, def);
	}
}
