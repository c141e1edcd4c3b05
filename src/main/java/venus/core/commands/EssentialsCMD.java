/*
 * Handles the admin-only /vessentials command. With no arguments it prints usage. "reload" reloads
 * the config and confirms. "commands 1" and "commands 2" list the available commands, and any
 * other page gives a wrong-page message.
 */
package venus.core.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import venus.core.Main;
import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class EssentialsCMD implements CommandExecutor {

    /**
     * Cached at construction, so a reload below does not change the prefix this executor uses.
     */
    String prefix = Config.get().getString("prefix");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission(PermissionUtil.admin())){

            if (args.length == 0){
                sender.sendMessage("");
                sender.sendMessage("§b§lVENUS ESSENTIALS §3§l" + Main.version);
                sender.sendMessage("");
                sender.sendMessage(" §3● §b/vessentials reload");
                sender.sendMessage(" §3● §b/vessentials commands <page>");
                sender.sendMessage("");
            } else if (args[0].equalsIgnoreCase("reload")){
                Config.reload("config");
                MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("VenusEssentials.reload").replace("%prefix%", prefix));
            } else if (args.length != 1 && args[0].equalsIgnoreCase("commands")){
                String page = args[1];

                // Pages are compared as text, so "01" or " 1" lands in the wrong-page branch.
                if (page.equalsIgnoreCase("1")){
                    sender.sendMessage("");
                    sender.sendMessage("§b§lCOMMANDS PAGE 1");
                    sender.sendMessage("");
                    sender.sendMessage(" §3● §b/experience");
                    sender.sendMessage(" §3● §b/feed");
                    sender.sendMessage(" §3● §b/heal");
                    sender.sendMessage(" §3● §b/gm");
                    sender.sendMessage(" §3● §b/vanish");
                    sender.sendMessage(" §3● §b/vessentials");
                    sender.sendMessage("");
                } else if (page.equalsIgnoreCase("2")) {
                    sender.sendMessage("");
                    sender.sendMessage("§b§lCOMMANDS PAGE 2");
                    sender.sendMessage("");
                    sender.sendMessage(" §3● §b/fly");
                    sender.sendMessage(" §3● §b/trash");
                    sender.sendMessage("");
                } else {
                    MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("VenusEssentials.wrong-page").replace("%prefix%", prefix));
                }
            }

        }else {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
        }

        return true;
    }

}
