// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.command;

import java.util.List;

/**
 * A command declared in a plug-in's plugin.yml.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases) {
        super(name, aliases);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
