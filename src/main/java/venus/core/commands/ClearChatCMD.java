/*
 * Handles /clearchat. It clears chat by sending 200 blank lines, either to everyone or to one
 * named online player, and then reports back with messages from the config. It checks the base
 * clearchat or admin permission first. Targeting a single player also needs the clearchat_other
 * permission.
 */
package venus.core.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import venus.core.Main;
import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class ClearChatCMD implements CommandExecutor {

    /**
     * Read once when the executor is built, so later changes to the config do not reach this
     * field.
     */
    String prefix = Config.get().getString("prefix");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PermissionUtil.clearchat()) && !sender.hasPermission(PermissionUtil.admin())) {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
        }else {
            if (args.length == 0) {
                sender.sendMessage("");
                sender.sendMessage("§b§lVENUS CLEAR CHAT §3§l" + Main.version);
                sender.sendMessage("");
                sender.sendMessage(" §3● §b/clearchat global");
                sender.sendMessage(" §3● §b/clearchat <name>");
                sender.sendMessage("");
            } else if (args[0].equalsIgnoreCase("global")) {
                // Two hundred empty lines push earlier chat out of the visible window; the
                // broadcast reaches every online player.
                for (int i = 0; i < 200; i++) {
                    Bukkit.broadcastMessage("");
                }
                MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("ClearChat.global").replace("%prefix%", prefix).replace("%player%", sender.getName()));
            }else if (args.length == 1) {
                if (!sender.hasPermission(PermissionUtil.clearchat_other()) && !sender.hasPermission(PermissionUtil.admin())) {
                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
                } else {
                Player player = Bukkit.getPlayer(args[0]);
                // Bukkit.getPlayer returns null when no online player matches, and the collection
                // never contains null. This check therefore also guards the dereferences below.
                if (Bukkit.getOnlinePlayers().contains(player)) {
                    for (int i = 0; i < 200; i++) {
                        player.sendMessage("");
                    }
                    MessageUtil.sendPlayerTranslatedMessage(player, Config.get().getString("ClearChat.player").replace("%prefix%", prefix).replace("%player%", sender.getName()));
                    // The name comes from the resolved player rather than args[0], because
                    // getPlayer may match a partial name.
                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("ClearChat.other-player").replace("%prefix%", prefix).replace("%player%", player.getName()));
                } else {
                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[0]));
                }
            }
            }
            }



        return true;
    }
}
