/*
 * Two helpers that pass a message through ColorUtil.translate and then send it, one to any command
 * sender and one to a player.
 */
package venus.core.utils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageUtil {

    /**
     * Translates the '&' color codes, then sends the message.
     */
    public static void sendSenderTranslatedMessage(CommandSender sender, String message) {
        sender.sendMessage(ColorUtil.translate(message));
    }

    public static void sendPlayerTranslatedMessage(Player player, String message) {
        player.sendMessage(ColorUtil.translate(message));
    }

}
