/*
 * Listens for player join and quit events and, when boolean flags in the shared Config allow it,
 * sends greeting lines to the joining player and replaces the broadcast join or quit message,
 * filling %prefix% and %player% and translating & colour codes through ColorUtil.
 */
package venus.core.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import venus.core.config.Config;
import venus.core.utils.ColorUtil;

public class JoinAndLeave implements Listener {

    /**
     * Read once when the listener is created, so later changes to this key are not seen, while
     * every other key is read again on each event.
     */
    String prefix = Config.get().getString("JoinAndLeave.prefix");

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if(Config.get().getBoolean("JoinAndLeave.join.enabled")) {
            for(String message : Config.get().getStringList("JoinAndLeave.join.player-message")) {
                e.getPlayer().sendMessage(ColorUtil.translate(message.replace("%prefix%", prefix).replace("%player%", e.getPlayer().getName())));
            }
            e.setJoinMessage(ColorUtil.translate(Config.get().getString("JoinAndLeave.join.message").replace("%player%", e.getPlayer().getName()).replace("%prefix%", prefix)));
        }
        // Runs after the normal join block, so a first-time player with both enabled gets both
        // sets of lines and this message replaces the normal join message.
        if(Config.get().getBoolean("JoinAndLeave.firstjoin.enabled")) {
            // Returning ends the whole handler, which is harmless only because this block is its
            // last step.
            if(e.getPlayer().hasPlayedBefore()) return;
            for(String message : Config.get().getStringList("JoinAndLeave.firstjoin.player-message")) {
                e.getPlayer().sendMessage(ColorUtil.translate(message.replace("%prefix%", prefix).replace("%player%", e.getPlayer().getName())));
            }
            e.setJoinMessage(ColorUtil.translate(Config.get().getString("JoinAndLeave.firstjoin.message").replace("%player%", e.getPlayer().getName()).replace("%prefix%", prefix)));
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        if(Config.get().getBoolean("JoinAndLeave.leave.enabled")) {
            e.setQuitMessage(ColorUtil.translate(Config.get().getString("JoinAndLeave.leave.message").replace("%player%", e.getPlayer().getName()).replace("%prefix%", prefix)));
        }
    }

}
