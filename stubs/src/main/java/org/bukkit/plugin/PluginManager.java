// Stand-in for the plug-in API's plug-in manager.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {
	void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin);
}
