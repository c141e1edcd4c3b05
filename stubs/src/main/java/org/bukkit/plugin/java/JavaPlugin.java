// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * The base of a plug-in's main class. The server calls init, then setEnabled.
 */
public abstract class JavaPlugin implements Plugin {

    private static final Map<Class<?>, JavaPlugin> PLUGINS = new ConcurrentHashMap<>();

    private PluginDescriptionFile description;
    private File dataFolder;
    private boolean enabled;

    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        PLUGINS.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Gives null for a class that never went through init, unlike Bukkit, which throws instead
        // of returning null.
        return clazz.cast(PLUGINS.get(clazz));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(description.getName());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    /**
     * Copies a file bundled in the plug-in's jar into the data folder. An existing file is kept
     * unless replace is true.
     */
    public void saveResource(String path, boolean replace) {
        File out = new File(dataFolder, path);
        if (out.exists() && !replace) {
            // Returns silently here, unlike Bukkit, which logs a warning that the file already
            // exists.
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
            }
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Throws here, unlike Bukkit, which logs the failure at severe level and returns.
            throw new IllegalStateException("Could not save " + out, e);
        }
    }
}
