/*
 * Handles the game-mode command through one chain of else-if branches that picks an action from
 * the first argument and the argument count, after a permission gate. A lone digit 0 to 3 sets the
 * sender's own mode, and "help" or no argument prints the usage block. "info" with a name reports
 * another player's mode, and a name followed by a digit changes that player's mode under a second
 * permission. Each message is read from Config, with %prefix% and, where needed, %gamemode% or
 * %player% filled in, and sent through MessageUtil. The method returns true in every case, so
 * Bukkit never shows the command's own usage text.
 */
package venus.core.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import venus.core.Main;
import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class GameModeCMD implements CommandExecutor {

	/**
	 * Read once when this executor is created, and every reply below uses this stored value for
	 * %prefix%, while the message bodies are fetched from Config on each call.
	 */
	String prefix = Config.get().getString("prefix");
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Either the game-mode node or the admin node is enough; failing both ends the command
		// with only the no-permission message, so every later branch runs with one of them
		// granted.
		if(!sender.hasPermission(PermissionUtil.gamemode()) && !sender.hasPermission(PermissionUtil.admin())) {
			MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
		}else if(args.length == 0) {
			sender.sendMessage("");
			sender.sendMessage("§6§lVENUS GAME MODE " + Main.version);
			sender.sendMessage("");
			sender.sendMessage(" §e● §6/gm 0-3");			
			sender.sendMessage(" §e● §6/gm [player] 0-3");			
			sender.sendMessage(" §e● §6/gm info [player]");			
			sender.sendMessage(" §e● §6/gm help");			
			sender.sendMessage("");
		}else if(args[0].equalsIgnoreCase("help")) {
			sender.sendMessage("");
			sender.sendMessage("§6§lVENUS GAME MODE " + Main.version);
			sender.sendMessage("");
			sender.sendMessage(" §e● §6/gm 0-3");			
			sender.sendMessage(" §e● §6/gm [player] 0-3");			
			sender.sendMessage(" §e● §6/gm info [player]");			
			sender.sendMessage(" §e● §6/gm help");
			sender.sendMessage("");
		}else if(!(sender instanceof Player) && args[0].matches("[0-3]")) {
			MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("only-players").replace("%prefix%", prefix));
		}else if(args[0].equalsIgnoreCase("0")) {
			Player p = (Player) sender;
			p.setGameMode(GameMode.SURVIVAL);
			MessageUtil.sendPlayerTranslatedMessage(p, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", p.getGameMode().name()));
		}else if(args[0].equalsIgnoreCase("1")) {
			Player p = (Player) sender;
			p.setGameMode(GameMode.CREATIVE);
			MessageUtil.sendPlayerTranslatedMessage(p, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", p.getGameMode().name()));
		}else if(args[0].equalsIgnoreCase("2")) {
			Player p = (Player) sender;
			p.setGameMode(GameMode.ADVENTURE);
			MessageUtil.sendPlayerTranslatedMessage(p, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", p.getGameMode().name()));
		}else if(args[0].equalsIgnoreCase("3")) {
			Player p = (Player) sender;
			p.setGameMode(GameMode.SPECTATOR);
			MessageUtil.sendPlayerTranslatedMessage(p, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", p.getGameMode().name()));
		}else if(args.length != 1) {
			// Info needs only the base permission already checked at the top; args[1] is the
			// looked-up name and any later words are ignored.
			if(args[0].equalsIgnoreCase("info")) {
				Player target = Bukkit.getPlayer(args[1]);
				if(target == null) {
					MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[1]));
					return true;
				}
				
				sender.sendMessage("");
				sender.sendMessage("§6§lVENUS GAME MODE " + Main.version);
				sender.sendMessage("");
				sender.sendMessage(" §e● §6Player: §f" + target.getName());			
				sender.sendMessage(" §e● §6Mode: §f" + target.getGameMode());			
				sender.sendMessage("");
			}else if(args.length == 2) {
				if(!sender.hasPermission(PermissionUtil.admin()) && !sender.hasPermission(PermissionUtil.gamemode_other())) {
					MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
				}else {
					Player target = Bukkit.getPlayer(args[0]);
					String type = args[1];
					
					// Bukkit.getPlayer returns null when no online player matches, and the online
					// list holds no null, so this one check covers an unknown name before target
					// is used.
					if(Bukkit.getOnlinePlayers().contains(target)) {
						if(type.equalsIgnoreCase("0")) {
							target.setGameMode(GameMode.SURVIVAL);
							// The sender gets the success-player text naming the target, and the
							// target then gets the same success text a self-change would produce.
							MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("GameMode.success-player").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()).replace("%player%", target.getName()));
							MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()));
						}else if(type.equalsIgnoreCase("1")) {
							target.setGameMode(GameMode.CREATIVE);
							MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("GameMode.success-player").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()).replace("%player%", target.getName()));
							MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()));
						}else if(type.equalsIgnoreCase("2")) {
							target.setGameMode(GameMode.ADVENTURE);
							MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("GameMode.success-player").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()).replace("%player%", target.getName()));
							MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()));
						}else if(type.equalsIgnoreCase("3")) {
							target.setGameMode(GameMode.SPECTATOR);
							MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("GameMode.success-player").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()).replace("%player%", target.getName()));
							MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("GameMode.success").replace("%prefix%", prefix).replace("%gamemode%", target.getGameMode().name()));
						}else {
							// Any second word other than 0 to 3, such as "5" or "creative", gets
							// the wrong-gamemode message and leaves the target's mode unchanged.
							MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("GameMode.wrong-gamemode").replace("%prefix%", prefix));
						}						
					}else {
						MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[0]));
					}
				}
			}
		}
		return true;
	}

}
