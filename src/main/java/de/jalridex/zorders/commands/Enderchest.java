/*
 * Handles the enderchest command for players by opening either the sender's own ender chest or the
 * chest of another online player, then optionally playing a configured sound and sending a
 * configured message. The sender must first be a player. Next the config list
 * zOrders.Default.Commands is read: if the command is not listed there, permission nodes gate each
 * action, and if it is listed, opening one's own chest needs no permission. Opening another
 * player's chest needs an .other node or zorders.* on both paths, and the viewer is first put into
 * the shared zOrdersFiles.ecmodify map. Every text and toggle is read from the zOrders singleton's
 * config on each call.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;
import de.jalridex.zorders.utils.zOrdersFiles;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enderchest implements CommandExecutor {

	/**
	 * Bukkit calls this for each use of the registered command. lable is the alias the sender
	 * typed and is echoed back in the usage texts.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		
		// Non-player senders skip all of the logic below and only receive the refusal message at
		// the end.
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			// Command names in this list count as default commands open to every player. The check
			// below matches only the spellings Enderchest and enderchest, so an entry such as
			// ENDERCHEST still leaves the permission path active.
			List<String> cmds = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			
			//Nicht als Standard-Command freigegeben: Rechte pruefen
			if(!cmds.contains("Enderchest") && !cmds.contains("enderchest")) {
				
				// This is a coarse gate: holding any one of the five nodes gets the player past
				// it, and the branches below then ask for the narrower node. For example, a player
				// who has only zorders.ec.other passes here but gets NoPerm when running the
				// command without an argument.
				if(!(p.hasPermission("zorders.ec") || p.hasPermission("zorders.enderchest") || p.hasPermission("zorders.ec.other") || p.hasPermission("zorders.enderchest.other") || p.hasPermission("zorders.*"))) {
					
					//Kein Recht
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
					
				} else {
					
					
					// The argument count picks the action: no argument opens the sender's own
					// chest, one argument names a target, and more than one prints the usage line.
					if(args.length == 0) {
						
						if(!(p.hasPermission("zorders.ec") || p.hasPermission("zorders.enderchest") || p.hasPermission("zorders.*"))) {
							
							//Kein Recht
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
							
						} else {
							
							//Rechte vorhanden oeffne ec
							p.openInventory(p.getEnderChest());
							
							// The toggle is stored as text and matched without regard to case, so
							// true or TRUE turns it on and any other value turns it off.
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								
								// Sound.valueOf needs the configured text to be the exact name of
								// a Sound constant. Any other name throws IllegalArgumentException
								// after the inventory has opened, so the message below is never
								// sent.
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
								
							}
							
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								
								// Replacing & with § turns config colour codes into Minecraft
								// formatting codes, so &aOpened becomes §aOpened.
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
								
							}
							
						}
						
					} else if (args.length == 1) {
						
						// This is null when no online player matches the typed name, which leads
						// to the PlayerNotFound message with %player set to that text.
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
							
							// When the named target is the sender, control goes to the else
							// branch, which asks for the self node instead of an .other node.
							if(t.getName() != p.getName()) {
								
								if(!(p.hasPermission("zorders.ec.other") || p.hasPermission("zorders.enderchest.other") || p.hasPermission("zorders.*"))) {
									
									//Kein Recht
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
									
								} else {
									
									//Recht Vorhanden. Oeffne ec von Spieler
									zOrdersFiles.ecmodify.put(p, "InvModify");
									// The viewer opens the target's own chest inventory. The
									// ecmodify entry put just before is keyed by the viewer, not
									// by the target.
									p.openInventory(t.getEnderChest());
									
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
										
										p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
										
									}
									
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
										
										// OtherOpen has %player replaced by the target's name. For
										// example, the template &7Chest of %player with target
										// Builder42 becomes §7Chest of Builder42.
										p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.OtherOpen").replaceAll("&", "§").replace("%player", t.getName()));
										
									}
									
								}
							} else {
								
								if(!(p.hasPermission("zorders.ec") || p.hasPermission("zorders.enderchest") || p.hasPermission("zorders.*"))) {
									
									//Kein Recht
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
									
								} else {
									
									//Rechte vorhanden oeffne ec
									p.openInventory(p.getEnderChest());
									
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
										
										p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
										
									}
									
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
										
										p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
										
									}
									
								}
								
							}
							
						} else {
							
							//Spieler nicht gefunden.
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
							
						}
						
					} else {
						
						//Falsche nutzung
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + lable + " <Spieler>");
						
					}
					
				}
				
			} else {
				
				// On the default-command path, opening one's own chest runs without any permission
				// check.
				if(args.length == 0) {
					
					p.openInventory(p.getEnderChest());
					
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
						
						p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
						
					}
					
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
						
					}
					
				} else if (args.length == 1) {
					
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						
						if(t.getName() != p.getName()) {
							
							// Even when enderchest is a default command, viewing someone else's
							// chest still needs one of the .other nodes or zorders.*.
							if(!(p.hasPermission("zorders.ec.other") || p.hasPermission("zorders.enderchest.other") || p.hasPermission("zorders.*"))) {
								
								//Kein Recht
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
								// This branch returns early, while the permission-checked branch
								// uses else. Both reach the same result because the method returns
								// true in every case.
								return true;
								
							}
							
							// The order matches the permission path: the viewer goes into ecmodify
							// with the value InvModify before the target's inventory is opened.
							zOrdersFiles.ecmodify.put(p, "InvModify");
							p.openInventory(t.getEnderChest());
							
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
								
							}
							
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.OtherOpen").replaceAll("&", "§").replace("%player", t.getName()));
								
							}
							
						} else {
							
							p.openInventory(p.getEnderChest());
							
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
								
							}
							
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
								
							}
							
						}
						
					} else {
						
						//Spieler nicht gefunden.
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
						
					}
					
				} else {
					
					//Falsche nutzung
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + lable + " <Spieler>");
					
				}
				
			}
			
		} else {
			
			//Keine Spieler
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + lable + " §fkönnen nur Spieler nutzen!");
			
		}
		// Returning true marks the command as handled, so Bukkit does not print the usage text
		// from the plugin description. Wrong usage is reported only by the messages above.
		return true;
	}
}
