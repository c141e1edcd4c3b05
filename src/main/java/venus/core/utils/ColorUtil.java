/*
 * Turns &-style colour codes into Bukkit chat colours, e.g. &a becomes green.
 */
package venus.core.utils;

import org.bukkit.ChatColor;

public class ColorUtil {

    public static String translate(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

}
