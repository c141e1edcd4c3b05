/*
 * Toggles whether a player is hidden from everyone currently online, either the sender or a named
 * player. The uuids list is the only record of who is vanished: each toggle checks membership to
 * choose between showing and hiding, then adds or removes the UUID to match. Hiding and showing
 * are done per viewer through hidePlayer and showPlayer with this plugin as the owner. The self
 * form also plays a sound and spawns hearts for the sender.
 */
package venus.core.commands;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import venus.core.Main;
import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class VanishCMD implements CommandExecutor {

	public static String prefix = Config.get().getString("prefix");
	
	/**
	 * Held per executor instance, not statically; a UUID is present while that player was last
	 * hidden through this command and has not yet been shown again.
	 */
	ArrayList<UUID> uuids = new ArrayList<>();
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!sender.hasPermission(PermissionUtil.admin()) && !sender.hasPermission(PermissionUtil.vanish())) {
			MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));		
		}else if(args.length == 0 && !(sender instanceof Player)) {
			MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("only-players").replace("%prefix%", prefix));
		}else if(args.length == 0) {
			Player p = (Player) sender;
			
			// Membership means the player is currently hidden by this command, so this branch
			// reverses it; in both branches the list is updated only after the viewer loop has
			// run.
			if(uuids.contains(p.getUniqueId())) {
				for(Player players : Bukkit.getOnlinePlayers()) {
					
					players.showPlayer(Main.getPlugin(Main.class), p);
					
				}
				uuids.remove(p.getUniqueId());
				MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Vanish.disabled").replace("%prefix%", prefix));
			}else {
				for(Player players : Bukkit.getOnlinePlayers()) {
					
					players.hidePlayer(Main.getPlugin(Main.class), p);
					
				}
				uuids.add(p.getUniqueId());				
				MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Vanish.enabled").replace("%prefix%", prefix));
			}
			// Runs after either branch, so the same sound and hearts accompany both enabling and
			// disabling.
			p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
			double x = p.getLocation().getX();
			double y = p.getLocation().getY();
			double z = p.getLocation().getZ();
			p.spawnParticle(Particle.HEART, x, y+2, z, 10);
		}else if(args.length == 1) {
			// The lookup runs before the permission check; an unknown name yields null, which the
			// online-list check below turns into the not-online message.
			Player target = Bukkit.getPlayer(args[0]);
			if(!sender.hasPermission(PermissionUtil.admin()) && !sender.hasPermission(PermissionUtil.vanish_other())) {
				MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));			
			}else {
				// A console may use this named form, since only the no-argument form requires a
				// Player sender.
				if(Bukkit.getOnlinePlayers().contains(target)) {
					if(uuids.contains(target.getUniqueId())) {
						for(Player players : Bukkit.getOnlinePlayers()) {
							
							players.showPlayer(Main.getPlugin(Main.class), target);
							
						}
						uuids.remove(target.getUniqueId());						
						MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Vanish.disabled-player").replace("%prefix%", prefix).replace("%player%", target.getName()));
						MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("Vanish.disabled").replace("%prefix%", prefix).replace("%player%", target.getName()));
					}else {
						for(Player players : Bukkit.getOnlinePlayers()) {
							
							players.hidePlayer(Main.getPlugin(Main.class), target);
							
						}
						uuids.add(target.getUniqueId());		
						MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Vanish.enabled-player").replace("%prefix%", prefix).replace("%player%", target.getName()));
						// The sender gets the player-specific text with %player% filled in, while
						// the target gets the same enabled text a self-toggle sends.
						MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("Vanish.enabled").replace("%prefix%", prefix));
					}
				}else {
					MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[0]));
				}
			}
		}
		return true;
	}

}
