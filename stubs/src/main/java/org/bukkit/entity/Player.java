// Stand-in for the plug-in API's player.
package org.bukkit.entity;

import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final List<String> permissions;
	private final Map<String, Player> online;

	public Player(String name, List<String> permissions, Map<String, Player> online) {
		super(name);
		this.permissions = permissions;
		this.online = online;
		online.put(name, this);
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only the names listed at join count; Bukkit also applies op status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		super.sendMessage("[to " + name + "] " + message);
	}

	public void kickPlayer(String message) {
		online.remove(name);
		System.out.println(name + " was kicked: " + message);
	}
}
