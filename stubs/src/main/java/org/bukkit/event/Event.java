// Stand-in for the plug-in API's event.
package org.bukkit.event;

public class Event {
	public enum Type { PLAYER_JOIN }

	public enum Priority { Normal }
}
