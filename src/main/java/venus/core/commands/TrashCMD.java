/*
 * Checks permission first and sender type second, then opens a 27-slot chest titled with the
 * translated Trash.title text. On every inventory close it translates that same config text again
 * and compares it with the view's title to decide whether to empty the inventory and message the
 * player.
 */
package venus.core.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import venus.core.config.Config;
import venus.core.utils.ColorUtil;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

/**
 * Handles /trash: opens an empty chest whose items are thrown away when it is closed. The
 * listener is another instance, so it knows the chest by its title.
 */
public class TrashCMD implements CommandExecutor, Listener {

    /**
     * Read once, when this instance is created, so a later Config.reload leaves this instance's
     * prefix unchanged, while the title and messages are read again on each call.
     */
    String prefix = Config.get().getString("prefix");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Either permission is enough.
        if (!sender.hasPermission(PermissionUtil.trash()) && !sender.hasPermission(PermissionUtil.admin())) {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
        } else if (!(sender instanceof Player)) {
            MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("only-players").replace("%prefix%", prefix));
        } else {
            Player p = (Player) sender;
            // The title created here must equal the one rebuilt in onClose.
            p.openInventory(Bukkit.createInventory(null, 27, ColorUtil.translate(Config.get().getString("Trash.title"))));
        }
        // True in every branch, so Bukkit never falls back to the command's usage text.
        return true;
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // If Trash.title changes in a reload between opening and closing, the titles differ and
        // the chest is not cleared.
        if (e.getView().getTitle().equals(ColorUtil.translate(Config.get().getString("Trash.title")))) {
            e.getInventory().clear();
            MessageUtil.sendPlayerTranslatedMessage((Player) e.getPlayer(), Config.get().getString("Trash.cleared").replace("%prefix%", prefix));
        }
    }

}
