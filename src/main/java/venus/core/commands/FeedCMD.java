/*
 * Handles /feed. With no arguments it fills the sender's hunger and plays a sound and heart
 * particles. With one name it feeds that online player and notifies both sides, which needs the
 * feed_other or admin permission. Console senders must name a target. More than one argument does
 * nothing.
 */
package venus.core.commands;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class FeedCMD implements CommandExecutor {
    /**
     * Static, so it is read once when the class is initialized and shared by every instance.
     */
    public static String prefix = Config.get().getString("prefix");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PermissionUtil.admin())&&!sender.hasPermission(PermissionUtil.feed())) {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
        }else {


        if (args.length == 0 && !(sender instanceof Player)) {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("only-players").replace("%prefix%", prefix));
        } else if (args.length == 0) {
            Player p = (Player) sender;
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Feed.fed").replace("%prefix%", prefix));
            // Twenty is a full hunger bar. Saturation is not touched.
            p.setFoodLevel(20);
            p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
            double x = p.getLocation().getX();
            double y = p.getLocation().getY();
            double z = p.getLocation().getZ();
            // Player.spawnParticle shows the ten hearts only to this player, two blocks above the
            // feet position.
            p.spawnParticle(Particle.HEART, x, y + 2, z, 10);


        } else if (args.length == 1) {

            // The plain feed permission passed above is not enough to feed someone else.
            if (!sender.hasPermission(PermissionUtil.admin()) && !sender.hasPermission(PermissionUtil.feed_other())) {
                MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
            }else {
            Player target = Bukkit.getPlayer(args[0]);

            // A null from getPlayer never matches the online collection, so target is non-null
            // inside.
            if (Bukkit.getOnlinePlayers().contains(target)) {
                MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Feed.fed-player").replace("%prefix%", prefix).replace("%player%", target.getName()));
                MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("Feed.fed").replace("%prefix%", prefix));
                // The target gets no sound or particles, unlike self-feeding.
                target.setFoodLevel(20);
            } else {
                MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[0]));
            }
        }
    }
    }

        return true;
    }
}
