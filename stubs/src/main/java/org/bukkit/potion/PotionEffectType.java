// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.potion;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance a name, so types compare by identity.
 */
public final class PotionEffectType {

    private static final Map<String, PotionEffectType> TYPES = new ConcurrentHashMap<>();

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public static PotionEffectType getByName(String name) {
        return TYPES.computeIfAbsent(name.toUpperCase(Locale.ROOT), PotionEffectType::new);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
