// Stand-in for the plug-in API's chat colours.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
