/*
 * Drives each command through the shared StandIn server with typed lines and checks the printed
 * output, where each line begins with its receiver's name in brackets. Players stay online between
 * tests, so each test joins its own names, and state carries from one run to the next inside a
 * test.
 */
package venus.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import venus.core.config.Config;

class CommandsTest {

    /**
     * Command messages are expected to begin with this, the config's prefix after colour
     * translation.
     */
    static final String P = "§6§lVENUS §8» §7";

    /**
     * Each part must occur somewhere in the output; order and repeats are not checked.
     */
    static void has(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed.contains(part), () -> "no '" + part + "' in\n" + printed);
        }
    }

    /**
     * Counts empty messages to the named player, each printed as the bracketed name, a space and a
     * newline; the -1 limit keeps trailing pieces, so two such lines split into three pieces and
     * give 2.
     */
    static int blankLines(String printed, String name) {
        return printed.split("\\[" + name + "\\] \n", -1).length - 1;
    }

    @Test
    void healRestoresTheSenderOrANamedPlayer() {
        StandIn.run("join Hal vessentials.heal", "join Hedy vessentials.heal.other vessentials.heal");
        // One /heal must restore health 4 and food 3 to 20 and remove the poison.
        has(StandIn.run("set Hal health 4", "set Hal food 3", "effect Hal poison", "Hal /heal", "show Hal"),
                "[Hal] " + P + "§aYou have been healed.", "[Hal] sound ENTITY_EXPERIENCE_ORB_PICKUP",
                "[Hal] particle HEART x10", "Hal: health 20, food 20", "effects []");
        // The lowercase name still finds Hal, and Zed, who never joined, is reported offline.
        has(StandIn.run("set Hal health 4", "effect Hal poison", "Hedy /heal hal", "Hedy /heal Zed", "show Hal"),
                "[Hedy] " + P + "§aYou healed §eHal§a.", "[Hal] " + P + "§aYou have been healed.",
                "[Hedy] " + P + "§cZed is not online.", "Hal: health 20", "effects []");
        // The console is refused as no player, though StandIn's console holds every permission.
        has(StandIn.run("console /heal"), "[console] " + P + "§cOnly players can do that.");
    }

    @Test
    void feedFillsTheSenderOrANamedPlayer() {
        StandIn.run("join Fay vessentials.feed", "join Fin vessentials.feed vessentials.feed.other");
        has(StandIn.run("set Fay food 2", "Fay /feed", "show Fay"), "[Fay] " + P + "§aYou have been fed.", "food 20");
        has(StandIn.run("set Fay food 2", "Fin /feed FAY", "Fin /feed Zed", "show Fay"), "[Fin] " + P + "§aYou fed §eFay§a.",
                "[Fay] " + P + "§aYou have been fed.", "[Fin] " + P + "§cZed is not online.", "food 20");
        has(StandIn.run("console /feed"), "[console] " + P + "§cOnly players can do that.");
    }

    @Test
    void gamemodeSetsAndShowsModes() {
        StandIn.run("join Gus vessentials.gm", "join Gia vessentials.gm vessentials.gm.other");
        // Without arguments /gm prints its help; 3 is expected to give SPECTATOR.
        has(StandIn.run("Gus /gm", "Gus /gamemode 3", "show Gus"), "[Gus]  §e● §6/gm info [player]",
                "[Gus] " + P + "§aYour game mode is now §eSPECTATOR§a.", "Gus: health 20, food 20, exp 0, SPECTATOR");
        // 7 is no mode, and info only reports Gus's mode.
        has(StandIn.run("Gia /gm gus 1", "Gia /gm Gus 7", "Gia /gm info Gus", "Gia /gm info Zed"),
                "[Gia] " + P + "§aThe game mode of §eGus §ais now §eCREATIVE§a.", "[Gus] " + P + "§aYour game mode is now §eCREATIVE§a.",
                "[Gia] " + P + "§cThat game mode does not exist.", "[Gia]  §e● §6Mode: §fCREATIVE", "[Gia] " + P + "§cZed is not online.");
        has(StandIn.run("console /gm 1"), "[console] " + P + "§cOnly players can do that.");
    }

    @Test
    void flyTogglesFlight() {
        StandIn.run("join Flo vessentials.fly", "join Fox vessentials.fly vessentials.fly.other");
        has(StandIn.run("Flo /fly", "show Flo"), "[Flo] " + P + "§aFlight enabled.", "allow-flight true");
        // This second /fly turns off the flight the first one enabled, so the lines depend on
        // their order.
        has(StandIn.run("Flo /fly", "show Flo"), "[Flo] " + P + "§cFlight disabled.", "allow-flight false");
        has(StandIn.run("Fox /fly flo", "show Flo"), "[Fox] " + P + "§aFlight enabled for §eFlo§a.", "[Flo] " + P + "§aFlight enabled.", "allow-flight true");
        has(StandIn.run("console /fly"), "[console] " + P + "§cOnly players can do that.");
    }

    @Test
    void expShowsAndChangesTotalExperience() {
        StandIn.run("join Eve vessentials.exp");
        // Totals chain: 12345 set, plus 5, minus 50 gives 12,300, shown with a thousands
        // separator.
        has(StandIn.run("Eve /experience", "Eve /exp set Eve 12345", "Eve /exp add Eve 5", "Eve /exp remove Eve 50", "Eve /exp show eve", "Eve /exp add Zed 5"),
                "[Eve]  §3● §b/exp add <player> <amount>", "[Eve] " + P + "§aSet the experience of §eEve §ato §e12,345§a.",
                "[Eve] " + P + "§aAdded §e5 §aexperience to §eEve§a.", "[Eve] " + P + "§aRemoved §e50 §aexperience from §eEve§a.",
                "[Eve] " + P + "§eeve §ahas §e12,300 §aexperience.", "[Eve] " + P + "§cZed is not online.");
        // A word that is not a number is refused and the total stays 12300.
        has(StandIn.run("Eve /exp add Eve lots", "show Eve"), "[Eve] " + P + "§clots is not a whole number.", "exp 12300");
    }

    @Test
    void vanishHidesFromEveryoneAndShowsAgain() {
        StandIn.run("join Val vessentials.vanish", "join Vic vessentials.vanish vessentials.vanish.other");
        // Vanishing shows in what Vic can see.
        has(StandIn.run("Val /vanish", "show Vic"), "[Val] " + P + "§aYou are now vanished.", "cannot see [Val]");
        has(StandIn.run("Val /vanish", "show Vic"), "[Val] " + P + "§aYou are visible again.", "cannot see []");
        has(StandIn.run("Vic /vanish val", "show Vic"), "[Vic] " + P + "§eVal §ais now vanished.", "[Val] " + P + "§aYou are now vanished.", "cannot see [Val]");
    }

    @Test
    void clearchatClearsEveryoneOrOnePlayer() {
        StandIn.run("join Cal vessentials.clearchat vessentials.clearchat.other", "join Cleo");
        has(StandIn.run("Cal /clearchat"), "[Cal]  §3● §b/clearchat <name>");
        String global = StandIn.run("Cal /clearchat global");
        has(global, "[Cal] " + P + "§aThe chat was cleared by §eCal§a.");
        // Cleo, with no permissions, still gets 200 empty lines from a global clear; players left
        // online by other tests are not counted.
        assertEquals(200, blankLines(global, "Cleo"));
        String one = StandIn.run("Cal /clearchat cleo");
        has(one, "[Cleo] " + P + "§aYour chat was cleared by §eCal§a.", "[Cal] " + P + "§aYou cleared the chat of §eCleo§a.");
        assertEquals(200, blankLines(one, "Cleo"));
    }

    @Test
    void venusessentialsListsPagesAndReloadsTheConfig() throws Exception {
        StandIn.run("join Ada vessentials.admin");
        has(StandIn.run("Ada /vessentials", "Ada /vessentials commands 1", "Ada /vessentials commands 2", "Ada /vessentials commands 3"),
                "[Ada]  §3● §b/vessentials commands <page>", "[Ada]  §3● §b/experience", "[Ada]  §3● §b/trash",
                "[Ada] " + P + "§cThat page does not exist.");
        // The config file is rewritten so the reload shows in the text /feed sends.
        String config = Files.readString(StandIn.CONFIG.toPath());
        try {
            Files.writeString(StandIn.CONFIG.toPath(), config.replace("You have been fed.", "Fed again."));
            has(StandIn.run("Ada /venusessentials reload", "Ada /feed"), "[Ada] " + P + "§aThe config was reloaded.", "[Ada] " + P + "§aFed again.");
        } finally {
            // Restores and reloads the config even after a failed assertion, so later tests see
            // the original messages.
            Files.writeString(StandIn.CONFIG.toPath(), config);
            Config.reload("config");
        }
    }

    @Test
    void everyCommandRefusesASenderWithoutItsPermission() {
        // Ned has no permissions; Oli has the base ones but no .other ones, so his lines test only
        // those.
        StandIn.run("join Ned", "join Oli vessentials.heal vessentials.feed vessentials.gm vessentials.fly vessentials.vanish vessentials.clearchat");
        for (String line : new String[] {"Ned /heal", "Ned /feed", "Ned /gm 1", "Ned /fly", "Ned /exp set Ned 5", "Ned /vanish",
                "Ned /clearchat global", "Ned /trash", "Ned /vessentials reload", "Oli /heal Ned", "Oli /feed Ned", "Oli /gm Ned 1",
                "Oli /fly Ned", "Oli /vanish Ned", "Oli /clearchat Ned"}) {
            // Every name is three letters, so this cuts out the sender.
            String sender = line.substring(0, 3);
            // The whole output must be the single refusal line.
            assertEquals("[" + sender + "] " + P + "§cYou do not have permission to do that.\n", StandIn.run(line), line);
        }
        // The refused commands left Ned as a fresh join.
        has(StandIn.run("show Ned"), "Ned: health 20, food 20, exp 0, SURVIVAL, allow-flight false, effects [], cannot see [");
    }
}
