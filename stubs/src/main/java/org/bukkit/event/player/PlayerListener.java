// Stand-in for the plug-in API's player listener.
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}
}
