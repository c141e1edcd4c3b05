/*
 * Handles /exp, which shows, sets, lowers or raises an online player's total experience. "show"
 * needs a player name. "set", "remove" and "add" also need an integer amount, and a bad amount is
 * reported with a wrong-amount message. Every branch needs the exp or admin permission, and
 * replies use config templates with amounts formatted by an English-locale NumberFormat.
 */
package venus.core.commands;

import java.text.NumberFormat;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import venus.core.Main;
import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class ExpCMD implements CommandExecutor {

    private String prefix = Config.get().getString("prefix");
    /**
     * English-locale grouping renders 12345 as "12,345" in messages.
     */
    NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PermissionUtil.exp()) && !sender.hasPermission(PermissionUtil.admin())) {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
        }else {
            if (args.length == 0) {
                sender.sendMessage("");
                sender.sendMessage("§b§lVENUS EXPERIENCE §3§l" + Main.version);
                sender.sendMessage("");
                sender.sendMessage(" §3● §b/exp show <player>");
                sender.sendMessage(" §3● §b/exp set <player> <amount>");
                sender.sendMessage(" §3● §b/exp remove <player> <amount>");
                sender.sendMessage(" §3● §b/exp add <player> <amount>");
                sender.sendMessage("");
            } else if (args.length != 1) {
                // "show" is matched before the three-argument check, so any extra arguments after
                // the name are ignored.
                if (args[0].equalsIgnoreCase("show")) {
                    Player player = Bukkit.getPlayer(args[1]);
                    if (Bukkit.getOnlinePlayers().contains(player)) {

                        // Uses the name as typed in args[1], not the resolved player's name.
                        MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Experience.show").replace("%prefix%", prefix).replace("%player%", args[1]).replace("%amount%", nf.format(player.getTotalExperience())));

                    } else {
                        MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[1]));
                    }
                }else if (args.length != 2) {
                    // The try covers parsing in every subcommand. Non-numeric text or a value
                    // outside the int range, such as "abc" or "3000000000", triggers the
                    // wrong-amount reply.
                    try {
                    if (args[0].equalsIgnoreCase("set")) {
                        Player player = Bukkit.getPlayer(args[1]);
                        // The amount is parsed before the online check, so a bad amount is
                        // reported even when the player is offline. Negative values such as "-5"
                        // parse successfully.
                        Integer amount = Integer.valueOf(args[2]);

                        if (Bukkit.getOnlinePlayers().contains(player)) {
                            // The confirmation is sent before the experience is changed.
                            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Experience.set").replace("%prefix%", prefix).replace("%player%", args[1]).replace("%amount%", nf.format(amount)));

                            player.setTotalExperience(amount);

                        } else {
                            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[1]));
                        }
                    } else if (args[0].equalsIgnoreCase("remove")){
                        Player player = Bukkit.getPlayer(args[1]);
                        Integer amount = Integer.valueOf(args[2]);

                        if (Bukkit.getOnlinePlayers().contains(player)){
                            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Experience.remove").replace("%prefix%", prefix).replace("%player%", args[1]).replace("%amount%", nf.format(amount)));

                            // The new total is the current total minus the amount. For example,
                            // 100 minus 30 gives 70, and removing 150 from 100 passes -50.
                            player.setTotalExperience(player.getTotalExperience() - amount);
                        } else {
                            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[1]));
                        }

                    } else if (args[0].equalsIgnoreCase("add")){
                        Player player = Bukkit.getPlayer(args[1]);
                        Integer amount = Integer.valueOf(args[2]);

                        if (Bukkit.getOnlinePlayers().contains(player)){
                            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Experience.add").replace("%prefix%", prefix).replace("%player%", args[1]).replace("%amount%", nf.format(amount)));

                            // Int addition, so a total of 100 plus 50 sets 150.
                            player.setTotalExperience(player.getTotalExperience() + amount);
                        } else {
                            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[1]));
                        }
                    }
                    } catch (NumberFormatException e) {
                        // Echoes the raw third argument that failed to parse.
                        MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Experience.wrong-amount").replace("%prefix%", prefix).replace("%amount%", args[2]));
                    }
                }
            }
        }


        return true;
    }
}
