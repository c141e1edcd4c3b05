// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
