/*
 * Checks what enabling printed, captured once by StandIn, that config.yml exists again after
 * StandIn deleted it, and that each command in the plug-in's description got an executor.
 */
package venus.core;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void enablingCopiesTheConfigAndGivesEveryCommandItsExecutor() {
        assertTrue(StandIn.START.contains("VENUS ESSENTIALS v0.6"), StandIn.START);
        assertTrue(StandIn.START.contains("Loading listener's..."), StandIn.START);
        assertTrue(StandIn.CONFIG.isFile());
        for (String name : Main.getPlugin(Main.class).getDescription().getCommands().keySet()) {
            assertNotNull(StandIn.SERVER.getPluginCommand(name).getExecutor(), name);
        }
    }
}
