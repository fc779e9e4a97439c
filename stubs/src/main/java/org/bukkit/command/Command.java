// Stand-in for the plug-in API's command.
package org.bukkit.command;

public class Command {
}
