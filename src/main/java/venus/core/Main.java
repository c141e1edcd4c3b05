/*
 * Starts the plugin. On enable it starts bStats metrics and writes the bundled config.yml to the
 * data folder. It then binds each command name to a new executor instance and registers the
 * join/leave and trash listeners, printing progress lines to the console as it goes. Each name
 * passed to getCommand must be declared in the plugin's descriptor, or getCommand returns null and
 * enabling stops at that line.
 */
package venus.core;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import venus.core.commands.ClearChatCMD;
import venus.core.commands.EssentialsCMD;
import venus.core.commands.ExpCMD;
import venus.core.commands.FeedCMD;
import venus.core.commands.FlyCMD;
import venus.core.commands.GameModeCMD;
import venus.core.commands.HealCMD;
import venus.core.commands.TrashCMD;
import venus.core.commands.VanishCMD;
import venus.core.events.JoinAndLeave;

public final class Main extends JavaPlugin {

    /**
     * Shared label shown in the console banner and in the help headers the command executors
     * print.
     */
    public static String version = "v0.6";

    @Override
    public void onEnable() {
        int pluginId = 15133;
        new Metrics(this, pluginId);

        Bukkit.getConsoleSender().sendMessage("§6§lVENUS ESSENTIALS " + version);
        Bukkit.getConsoleSender().sendMessage("§aLoading config's...");

        // Passing false keeps an existing config.yml, so edits made by server owners survive
        // restarts. This runs before the executors below are constructed, and their field
        // initializers already read values through Config.get().
        saveResource("config.yml", false);
        Bukkit.getConsoleSender().sendMessage("§aLoading command's...");
        getCommand("heal").setExecutor(new HealCMD());
        getCommand("feed").setExecutor(new FeedCMD());
        getCommand("gamemode").setExecutor(new GameModeCMD());
        getCommand("vanish").setExecutor(new VanishCMD());
        getCommand("exp").setExecutor(new ExpCMD());
        getCommand("venusessentials").setExecutor(new EssentialsCMD());
        getCommand("trash").setExecutor(new TrashCMD());
        getCommand("fly").setExecutor(new FlyCMD());
        getCommand("clearchat").setExecutor(new ClearChatCMD());

        Bukkit.getConsoleSender().sendMessage("§aLoading listener's...");

        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new JoinAndLeave(),this);
        // This is a second TrashCMD instance, separate from the executor registered above, so the
        // two do not share instance fields.
        pluginManager.registerEvents(new TrashCMD(), this);

        Bukkit.getConsoleSender().sendMessage("§6§lVENUS ESSENTIALS " + version);

    }

    @Override
    public void onDisable() {
    }

}
