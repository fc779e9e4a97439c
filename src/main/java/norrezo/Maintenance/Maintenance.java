/*
 * Plugin entry point that loads messages into Config, registers the join listener, and handles
 * /maint to switch the in-memory isActive flag. onEnable must run first, since it creates the
 * config and listener that onCommand and onDisable use. isActive starts false and saveConfig does
 * not write it, so maintenance mode is off after each enable.
 */
package norrezo.Maintenance;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Maintenance extends JavaPlugin {
	protected static Maintenance plugin;
	protected static Config config;
	protected static CustomPlayerListener playerListener;

	protected final static Logger logger = Logger.getLogger("Minecraft");

	protected String chatPrefix;

	protected boolean isActive = false;

	// Output to logger
	protected void print(String text) {
		// With a plugin named Maintenance, print("Shutdown.") logs "[Maintenance] Shutdown.".
		logger.info("["+this.getDescription().getName()+"] " + text );
	}

	public void onDisable() {
		// Writes the current message fields back, so keys absent from the file are created with
		// their defaults.
		config.saveConfig();
		this.print("Shutdown.");
	}

	// Config
	protected void reloadConfig() {
		// The file must be loaded before the getters run; each getter falls back to its given
		// default when the key is absent.
		config.loadConfig();

		config.str_kickMsg = config.getLangString(
				"Maintenance.lang.kickMsg",
				"This server is in maintenance mode. Please check back later.");
		config.str_enabled = config.getLangString(
				"Maintenance.lang.enabled", "Maintenance mode enabled.");
		config.str_disabled = config.getLangString(
				"Maintenance.lang.disabled", "Maintenance mode disabled.");
		config.str_noPerm = config.getLangString(
				"Maintenance.lang.noPerm",
				"You don't have permission to do that.");
		// Defaults to true, so kicks are logged unless the file sets this key to false.
		config.bShowKicksLog = config.getBool("Maintenance.kicksInLog", true);
	}

	// Called when the plugin is enabled
	public void onEnable() {
		// Created before the listener, because the listener keeps this reference in its static
		// field.
		config = new Config(this);
		reloadConfig();

		playerListener = new CustomPlayerListener(this, config);

		PluginManager pm = this.getServer().getPluginManager();

		// Only join events are registered, so players already online are handled by the explicit
		// kickAllPlayers call on enable.
		pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener,
				Event.Priority.Normal, this);

		PluginDescriptionFile pdf = this.getDescription();

		// Tell the console that its loaded.
		this.chatPrefix = ChatColor.BLUE + "[" + pdf.getName() + "] "
				+ ChatColor.WHITE;
		this.print("Version " + pdf.getVersion() + " loaded.");
	}

	// When a command is entered
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		final String cmd;

		// Any other label falls through and returns true with no reply.
		if (label.equalsIgnoreCase("maint")) { // /maint
			if (!sender.hasPermission("maintenance.admin")) {
				sender.sendMessage(chatPrefix + config.str_noPerm);
			} else {
				if (args.length == 0) {
					// Returning false makes Bukkit show the command's usage text.
					return false; // just display help
				}

				// Only the first argument counts, so "/maint enable now" still enables.
				cmd = args[0]; // /maint {cmd}

				if (cmd.equalsIgnoreCase("help")) { // /maint help
					sender.sendMessage(chatPrefix);
					if (isActive) {
						sender.sendMessage("Maintenance Mode is currently "
								+ ChatColor.RED + "ENABLED.");
					} else {
						sender.sendMessage("Maintenance Mode is currently disabled.");
					}
					sender.sendMessage("/maint help - Display this.");
					sender.sendMessage("/maint enable - Enable Maintenance Mode.");
					sender.sendMessage("/maint disable - Disable Maintenance Mode.");
				} else if (cmd.equalsIgnoreCase("enable")) { // /maint enable
					// Set before kickAllPlayers, because doKickPlayer checks isActive; with the
					// steps reversed, no one online would be kicked.
					isActive = true;
					sender.sendMessage(chatPrefix + config.str_enabled);
					print(sender.getName() + " enabled Maintenance Mode!");

					// Kick players who are already online
					playerListener.kickAllPlayers();
				} else if (cmd.equalsIgnoreCase("disable")) { // /maint disable
					// Only stops further kicks; kicked players may simply rejoin.
					isActive = false;
					sender.sendMessage(chatPrefix + config.str_disabled);
					print(sender.getName() + " disabled Maintenance Mode.");
				} else {
					return false; // unknown command, shows help
				}
			}

			return true;
		}

		return true;
	}
}
