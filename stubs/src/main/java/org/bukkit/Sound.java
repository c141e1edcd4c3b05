// Stand-in for the game server's API, written for this plug-in: not the real server.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP
}
