// Stand-in for the game server: starts the plug-in, takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements PluginManager {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<PlayerListener> joinListeners = new ArrayList<>();

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * Every listener is stored as a join listener whatever its type, priority or plug-in, unlike
	 * Bukkit, which dispatches each registered listener by event type and priority.
	 */
	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		joinListeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main", null)).newInstance();
		Server server = new Server();
		plugin.initialize(server, description, new File(args.length > 0 ? args[0] : "plugins", description.getName()));
		plugin.onEnable();
		Map<?, ?> commands = (Map<?, ?>) description.getProperty("commands");
		CommandSender console = new CommandSender("CONSOLE");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("join") && words.length > 1) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), server.players);
				System.out.println(words[1] + " joined the game.");
				for (PlayerListener listener : server.joinListeners) {
					listener.onPlayerJoin(new PlayerJoinEvent(player));
				}
				continue;
			}
			boolean as = words[0].equals("as") && words.length > 2;
			CommandSender sender = as ? server.players.get(words[1]) : console;
			String label = words[as ? 2 : 0];
			String[] rest = Arrays.copyOfRange(words, as ? 3 : 1, words.length);
			if (sender != null && commands.containsKey(label) && !plugin.onCommand(sender, new Command(), label, rest)) {
				sender.sendMessage(description.getString("commands." + label + ".usage", "").replace("<command>", label));
			}
		}
		plugin.onDisable();
	}
}
