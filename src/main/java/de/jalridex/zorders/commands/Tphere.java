/*
 * Lets a player pull another online player to their own position, with an optional sound and chat
 * message taken from the plugin config. Access is open to everyone when the command is listed
 * under zOrders.Default.Commands; otherwise the player needs the zorders.tphere or zorders.*
 * permission. Both paths then run the same steps: check for exactly one argument, look up the
 * target, teleport them and send feedback. Only players may run it; the console gets a refusal.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tphere implements CommandExecutor {
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
				// Only the exact spellings "Tphere" and "tphere" in this list open the command to
				// everyone, so "TPHERE" still falls through to the permission check.
				List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
				if(defaultCommands.contains("Tphere") || defaultCommands.contains("tphere")){
					if(args.length == 1) {
						// Looks up the target from the single argument; null means no matching
						// online player, and the reply echoes the typed name.
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null){
							if(t.getName() != p.getName()){
								// The target is moved to the sender's current location, not the
								// other way round.
								t.teleport(p.getLocation());
								// The flag is read as a string and compared ignoring case, so
								// "TRUE" also enables it; Sound.valueOf throws
								// IllegalArgumentException if the configured name is not a Sound
								// constant, and by then the teleport has already happened.
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Sound.Tphere")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
									// Turns & colour codes into § and fills %player with the
									// target's name, so "&aPulled %player" becomes "§aPulled
									// Steve".
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Messages.OtherTphere").replaceAll("&", "§").replace("%player", t.getName()));
								}
							}else{
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Messages.SelfTphere").replaceAll("&", "§"));
							}
						}else{
							p.sendMessage(zOrders.getInstance().prefix + "§7§oDer Spieler §a§o" + args[0] + " §7§okonnte nicht gefunden werden!");
						}
						
					}else{
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
					}
				}else{
					// Either the specific node or the wildcard node grants access; this branch
					// repeats the steps above one for one, so any change must be made in both.
					if(p.hasPermission("zorders.tphere") || p.hasPermission("zorders.*")){
					if(args.length == 1) {
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null){
							if(t.getName() != p.getName()){
								t.teleport(p.getLocation());
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Sound.Tphere")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Messages.OtherTphere").replaceAll("&", "§").replace("%player", t.getName()));
								}
							}else{
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tphere-*.Commands.Messages.SelfTphere").replaceAll("&", "§"));
							}
						}else{
							p.sendMessage(zOrders.getInstance().prefix + "§7§oDer Spieler §a§o" + args[0] + " §7§okonnte nicht gefunden werden!");
						}
						
					}else{
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
					} 
					}else{
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
					}
				}
		}else{
		sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
		}
		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;
	}

}
