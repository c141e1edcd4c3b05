/*
 * Restores health and food level to 20 and removes potion effects, either for the sender with no
 * argument or for a named online player with one argument. Permission is checked in two layers:
 * heal or admin for any use, then heal-other or admin for the named form. Only self-healing also
 * plays a sound and spawns heart particles; two or more arguments pass the first check and then do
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
import org.bukkit.potion.PotionEffect;

import venus.core.config.Config;
import venus.core.utils.MessageUtil;
import venus.core.utils.PermissionUtil;

public class HealCMD implements CommandExecutor {
	
	/**
	 * Static, so it is read from Config once when the class is initialised and shared by every
	 * instance.
	 */
	public static String prefix = Config.get().getString("prefix");
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!sender.hasPermission(PermissionUtil.admin()) && !sender.hasPermission(PermissionUtil.heal())) {
			MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
		}else if(args.length == 0 && !(sender instanceof Player)) {
			MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("only-players").replace("%prefix%", prefix));
		}else if(args.length == 0) {
			// /heal
			Player p = (Player) sender;
			MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Heal.healed").replace("%prefix%", prefix));
			p.setHealth(20); // SETS HEALTH TO FULL
			for(PotionEffect effect : p.getActivePotionEffects()) {
				p.removePotionEffect(effect.getType()); // REMOVES ALL POTION EFFECTS FROM THE PLAYER
			}
			p.setFoodLevel(20); // RETURNS THE FOOD LEVEL TO FULL
			p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
			// The hearts spawn two blocks above the player's position, e.g. at y 66 for a player
			// standing at y 64, and spawning through the Player shows them only to that player.
			double x = p.getLocation().getX();
			double y = p.getLocation().getY();
			double z = p.getLocation().getZ();
			p.spawnParticle(Particle.HEART, x, y+2, z, 10);
		}else if (args.length == 1) {
			// /heal [player]
			Player target = Bukkit.getPlayer(args[0]);
			if(!sender.hasPermission(PermissionUtil.admin()) && !sender.hasPermission(PermissionUtil.heal_other())) {
				MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("no-permission").replace("%prefix%", prefix));
			}else {
				if(Bukkit.getOnlinePlayers().contains(target)) {
					MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("Heal.healed-player").replace("%prefix%", prefix).replace("%player%", target.getName()));
					// The sender and the target each get a separate message, and the target's own
					// text is the same one a self-heal sends.
					MessageUtil.sendPlayerTranslatedMessage(target, Config.get().getString("Heal.healed").replace("%prefix%", prefix));
					target.setHealth(20); // SETS HEALTH TO FULL
					for(PotionEffect effect : target.getActivePotionEffects()) {
						target.removePotionEffect(effect.getType()); // REMOVES ALL POTION EFFECTS FROM THE PLAYER
					}
					target.setFoodLevel(20); // RETURNS THE FOOD LEVEL TO FULL
				}else {
					MessageUtil.sendSenderTranslatedMessage(sender, Config.get().getString("not-online").replace("%prefix%", prefix).replace("%player%", args[0]));
				}
			}
		}
		return true;
	}

}
