/*
 * Handles /fly by flipping the allow-flight flag. With no arguments it toggles the sender. With
 * one online player's name it toggles that player, which needs the fly_other or admin permission.
 * The current flag decides whether the enabled or disabled message is sent, and the same pickup
 * sound plays either way. Console senders must give a name, and two or more arguments send
 * nothing.
 */
package venus.core.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class FlyCMD implements CommandExecutor {
    /**
     * Static and read once at class initialization, so config reloads do not change it.
     */
    public static String prefix = Config.get().getString("prefix");


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PermissionUtil.admin())&&!sender.hasPermission(PermissionUtil.fly())) {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
        }else {

            if (args.length == 0 && !(sender instanceof Player)) {
                MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("only-players").replace("%prefix%", prefix));
            } else if (args.length == 0) {
                Player p = (Player) sender;

                // The current flag picks the branch. A player who can fly gets it turned off, and
                // anyone else gets it turned on.
                if (p.getAllowFlight()) {
                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Fly.disabled").replace("%prefix%", prefix));
                    p.setAllowFlight(false);
                    p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                } else {

                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Fly.enabled").replace("%prefix%", prefix));
                    p.setAllowFlight(true);
                    p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                }

            }else  if (args.length == 1){

                // Even with the fly permission, toggling another player also needs fly_other,
                // unless the sender is an admin.
                if (!sender.hasPermission(PermissionUtil.admin()) && !sender.hasPermission(PermissionUtil.fly_other())) {
                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
                } else {
                Player target = Bukkit.getPlayer(args[0]);

                // Contains rejects the null that getPlayer returns for unknown names, which
                // protects the calls on target below.
                if (Bukkit.getOnlinePlayers().contains(target)) {

                    if (target.getAllowFlight()) {
                        // The sender sees the -player variant with the resolved name, while the
                        // target gets the plain message.
                        MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Fly.disabled-player").replace("%prefix%", prefix).replace("%player%", target.getName()));
                        MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("Fly.disabled").replace("%prefix%", prefix));
                        target.setAllowFlight(false);
                        // The sound plays at the target's location and only to the target, so the
                        // sender hears nothing.
                        target.playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    } else {
                        MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Fly.enabled-player").replace("%prefix%", prefix).replace("%player%", target.getName()));
                        MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("Fly.enabled").replace("%prefix%", prefix));
                        target.setAllowFlight(true);
                        target.playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    }

                } else {
                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[0]));
                }
            }
        }
        }
        return true;
    }
}
