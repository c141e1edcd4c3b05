/*
 * Checks the join and leave messages through the shared StandIn server: first and later joins of
 * one name, and the server's own messages when the config turns the plug-in's parts off.
 */
package venus.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import venus.core.config.Config;

class JoinAndLeaveTest {

    @Test
    void firstJoinLeaveAndJoinAgain() {
        String first = StandIn.run("join Jo");
        // Join messages use a prefix of their own, unlike the command messages.
        assertTrue(first.contains("[Jo] §b§lVENUS §8» §7§aHello, §eJo§a!\n"), first);
        assertTrue(first.contains("[Jo] §b§lVENUS §8» §7§aWelcome to the server, §eJo§a!\n"), first);
        assertTrue(first.contains("[console] §8[§a+§8] §7Jo §ejoined for the first time!\n"), first);
        String quit = StandIn.run("quit Jo");
        assertTrue(quit.contains("[console] §8[§c-§8] §7Jo\n"), quit);
        String again = StandIn.run("join Jo");
        assertTrue(again.contains("[Jo] §b§lVENUS §8» §7§aHello, §eJo§a!\n"), again);
        assertTrue(again.contains("[console] §8[§a+§8] §7Jo\n"), again);
        // The server remembers names that joined before, so the second join is no first one and
        // gets no welcome.
        assertFalse(again.contains("first time") || again.contains("Welcome to the server"), again);
    }

    @Test
    void disabledPartsKeepTheServersMessages() throws Exception {
        String config = Files.readString(StandIn.CONFIG.toPath());
        try {
            // Turns every enabled flag in the file off, then reloads through the console command
            // before anyone joins.
            Files.writeString(StandIn.CONFIG.toPath(), config.replace("enabled: true", "enabled: false"));
            String printed = StandIn.run("console /vessentials reload", "join Dee", "quit Dee");
            assertTrue(printed.contains("[console] Dee joined the game\n"), printed);
            assertTrue(printed.contains("[console] Dee left the game\n"), printed);
            assertFalse(printed.contains("[Dee] §b"), printed);
        } finally {
            Files.writeString(StandIn.CONFIG.toPath(), config);
            Config.reload("config");
        }
    }
}
