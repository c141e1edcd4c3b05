/*
 * Runs /trash through the shared StandIn server for a permitted and an unpermitted player.
 */
package venus.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TrashTest {

    @Test
    void trashOpensAChestThatIsEmptiedOnClose() {
        StandIn.run("join Tara vessentials.trash");
        String opened = StandIn.run("Tara /trash", "put Tara dirt", "show Tara");
        // The open view lists the chest's title and the item put into it.
        assertTrue(opened.contains("inventory '§8Trash' [dirt]"), opened);
        String closed = StandIn.run("close Tara", "show Tara");
        assertTrue(closed.contains("[Tara] §6§lVENUS §8» §7§aThe trash was emptied."), closed);
        // Closing leaves no inventory open; the trash message comes from TrashCMD's close
        // listener.
        assertTrue(closed.contains("no inventory open"), closed);
    }

    @Test
    void trashWithoutPermissionOpensNothing() {
        StandIn.run("join Tim");
        assertEquals("[Tim] §6§lVENUS §8» §7§cYou do not have permission to do that.\n", StandIn.run("Tim /trash"));
        // A refused /trash opens nothing.
        assertTrue(StandIn.run("show Tim").endsWith("no inventory open\n"));
    }
}
