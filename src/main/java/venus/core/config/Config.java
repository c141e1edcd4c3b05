package venus.core.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import venus.core.Main;

/**
 * The plug-in's config.yml, read from its data folder on first use and kept until a reload.
 */
public class Config {

    private static FileConfiguration config;

    public static FileConfiguration get() {
        if (config == null) {
            reload("config");
        }
        return config;
    }

    /**
     * Reads name.yml from the data folder again, so later get() calls see the new text.
     */
    public static void reload(String name) {
        config = YamlConfiguration.loadConfiguration(new File(Main.getPlugin(Main.class).getDataFolder(), name + ".yml"));
    }

}
