// Stand-in for the game server, written for this plug-in: not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Loads a plug-in, enables it, and plays the lines typed on standard input:
 * join NAME [PERMISSION ...], quit NAME, NAME /COMMAND [ARG ...] (console is the server console),
 * set NAME health|food|exp N, effect NAME TYPE, put NAME ITEM, close NAME, show NAME.
 */
public class StandInServer extends Server {

    private JavaPlugin plugin;

    public StandInServer(PrintStream out) {
        super(out);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar standin-server.jar PLUGIN.jar");
            System.exit(2);
        }
        StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                server.print("[server] could not do '" + line.trim() + "': " + e);
            }
        }
        server.plugin.setEnabled(false);
        System.exit(0);
    }

    /**
     * Reads plugin.yml through the loader, creates the main class with its data folder
     * plugins/NAME, declares its commands and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
            addCommand(new PluginCommand(entry.getKey(), aliases instanceof List ? (List<String>) aliases
                    : aliases == null ? List.of() : List.of(aliases.toString())));
        }
        plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File("plugins", description.getName()));
        plugin.setEnabled(true);
    }

    /**
     * Plays one console line; blank lines and lines starting with # are skipped.
     */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        if (words[0].equals("join") && words.length > 1) {
            join(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
            return;
        }
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        if (words.length > 1 && words[1].startsWith("/")) {
            Player sender = getPlayer(words[0]);
            if (words[0].equalsIgnoreCase("console") || sender != null) {
                dispatchCommand(sender == null ? getConsoleSender() : sender, line.substring(line.indexOf('/') + 1));
                return;
            }
        } else if (player != null) {
            switch (words[0] + " " + words.length) {
                case "quit 2" -> quit(player);
                case "close 2" -> player.closeInventory();
                case "show 2" -> show(player);
                case "effect 3" -> player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(words[2])));
                case "put 3" -> {
                    if (player.getOpenInventory() != null) {
                        player.getOpenInventory().getTopInventory().getContents().add(words[2]);
                    }
                }
                case "set 4" -> {
                    switch (words[2]) {
                        case "health" -> player.setHealth(Double.parseDouble(words[3]));
                        case "food" -> player.setFoodLevel(Integer.parseInt(words[3]));
                        case "exp" -> player.setTotalExperience(Integer.parseInt(words[3]));
                        default -> print("[server] nothing to set called " + words[2]);
                    }
                }
                default -> print("[server] not understood: " + line.trim());
            }
            return;
        }
        print("[server] nobody online called " + (words.length > 1 && !words[1].startsWith("/") ? words[1] : words[0]));
    }

    private void show(Player player) {
        List<String> effects = player.getActivePotionEffects().stream().map(effect -> effect.getType().getName()).toList();
        List<String> unseen = getOnlinePlayers().stream().filter(other -> !player.canSee(other)).map(Player::getName).toList();
        String health = String.valueOf(player.getHealth()).replaceAll("\\.0$", "");
        print("[show] " + player.getName() + ": health " + health + ", food " + player.getFoodLevel()
                + ", exp " + player.getTotalExperience() + ", " + player.getGameMode() + ", allow-flight " + player.getAllowFlight()
                + ", effects " + effects + ", cannot see " + unseen
                + (player.getOpenInventory() == null ? ", no inventory open"
                : ", inventory '" + player.getOpenInventory().getTitle() + "' " + player.getOpenInventory().getTopInventory().getContents()));
    }
}
