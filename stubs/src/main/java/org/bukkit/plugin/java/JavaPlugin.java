// Stand-in for the plug-in API's plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private Configuration configuration;

	public void initialize(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		configuration = new Configuration(new File(dataFolder, "config.yml"));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	/**
	 * Abstract here, so every plug-in must define it, unlike Bukkit's JavaPlugin, whose default
	 * returns false.
	 */
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Configuration getConfiguration() {
		return configuration;
	}
}
