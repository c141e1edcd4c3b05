// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent {

    private final InventoryView view;
    private final Player player;

    public InventoryCloseEvent(InventoryView view, Player player) {
        this.view = view;
        this.player = player;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Player getPlayer() {
        return player;
    }
}
