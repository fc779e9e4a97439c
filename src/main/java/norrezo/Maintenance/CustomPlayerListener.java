/*
 * Kicks players without the maintenance.safe permission while maintenance mode is on. It does this
 * both when a player joins and, through kickAllPlayers, for everyone already online when the mode
 * is switched on. The static plugin and config fields are set by the constructor, so doKickPlayer
 * reads isActive and the kick message fresh on each call.
 */
package norrezo.Maintenance;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class CustomPlayerListener extends PlayerListener {
	public static Maintenance plugin;
	public static Config config;

	public CustomPlayerListener(Maintenance instance, Config configinst) {
		plugin = instance;
		config = configinst;
	}

	public void onPlayerJoin(PlayerJoinEvent event) {
		doKickPlayer(event.getPlayer());
	}

	protected void kickAllPlayers() {
		Player[] players = plugin.getServer().getOnlinePlayers();

		for (int i = 0; i < players.length; i++) {
			doKickPlayer(players[i]);
		}
	}

	protected void doKickPlayer(Player player) {
		// isActive is tested first, so no permission lookup happens while the mode is off.
		if (plugin.isActive && canKickPlayer(player)) {
			if (config.bShowKicksLog) {
				plugin.print("Auto-Kicking " + player.getDisplayName());
			}
			player.kickPlayer(config.str_kickMsg);
		}
	}

	protected boolean canKickPlayer(Player player) {
		if (player.hasPermission("maintenance.safe")) {
			return false;
		} else {
			return true;
		}
	}
}
