// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
