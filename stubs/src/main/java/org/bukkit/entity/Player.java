// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * An online player: what the plug-in reads and changes, and what its messages, sounds and
 * particles reach, printed to the server's output.
 */
public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private final Set<String> permissions;
    private final boolean playedBefore;
    private double health = 20;
    private int foodLevel = 20;
    private int totalExperience;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Set<Player> hidden = new LinkedHashSet<>();
    private InventoryView openInventory;

    public Player(Server server, String name, Set<String> permissions, boolean playedBefore) {
        this.server = server;
        this.name = name;
        this.permissions = permissions;
        this.playedBefore = playedBefore;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String node) {
        // Only nodes given at join count in this stub; the real player also gets permission
        // defaults and operator rights.
        return permissions.contains(node);
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public Location getLocation() {
        // A fixed point in this stub; the real method gives where the player stands.
        return new Location(0, 64, 0);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No range check here, unlike the real method, which throws for health below zero or above
        // the maximum.
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    /**
     * A copy, so a caller may remove effects while it loops over them.
     */
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    public void spawnParticle(Particle particle, double x, double y, double z, int count) {
        sendMessage("particle " + particle + " x" + count);
    }

    public void hidePlayer(Plugin plugin, Player player) {
        hidden.add(player);
    }

    public void showPlayer(Plugin plugin, Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        // Null when nothing is open in this stub; the real method then gives the player's own
        // inventory view.
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            InventoryCloseEvent event = new InventoryCloseEvent(openInventory, this);
            openInventory = null;
            server.callEvent(event);
        }
    }
}
