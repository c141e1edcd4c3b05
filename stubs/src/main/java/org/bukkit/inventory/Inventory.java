// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * A chest-like inventory. Items are kept by name.
 */
public class Inventory {

    private final String title;
    private final List<String> contents = new ArrayList<>();

    public Inventory(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    public List<String> getContents() {
        return contents;
    }

    public void clear() {
        contents.clear();
    }
}
