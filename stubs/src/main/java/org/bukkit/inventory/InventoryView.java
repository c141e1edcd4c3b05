// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.inventory;

/**
 * An inventory as a player has it open, under its title.
 */
public class InventoryView {

    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public String getTitle() {
        return top.getTitle();
    }
}
