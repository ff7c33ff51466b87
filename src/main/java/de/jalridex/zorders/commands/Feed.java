/*
 * Handles the feed command, which sets a player's food level to 20, the full hunger bar, for
 * either the sender or a named online player. Player senders follow the same layout as the
 * enderchest command: the zOrders.Default.Commands list decides whether permission nodes are
 * checked, and each successful feed can play a configured sound and send configured messages. When
 * one player feeds another, both the feeder and the target get the sound and a message. The
 * console can only feed a named player, and it never passes through the permission or
 * default-command checks.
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

public class Feed implements CommandExecutor {

	/**
	 * Bukkit calls this for each use of the command. lable is the typed alias and is used in the
	 * usage texts for both players and the console.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		
		// Players go through the permission logic. Any other sender, such as the console, takes
		// the reduced path at the bottom.
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			// As in the enderchest command, only the spellings Feed and feed in this list switch
			// to the permission-free path.
			List<String> cmds = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
				
				//Nicht als Standard-Command freigegeben: Rechte pruefen
				if(!cmds.contains("Feed") && !cmds.contains("feed")) {
					
					// This is a coarse gate that any one of the three nodes passes. For example, a
					// player who has only zorders.feed.other gets past it but receives NoPerm when
					// feeding themselves.
					if(!(p.hasPermission("zorders.feed") || p.hasPermission("zorders.feed.other") || p.hasPermission("zorders.*"))) {
						
						//Kein Recht
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
						
					} else {
						
						if(args.length == 0) {
							
							// Feeding oneself needs zorders.feed or zorders.*; the .other node
							// alone is not enough here.
							if(!(p.hasPermission("zorders.feed") || p.hasPermission("zorders.*"))) {
								
								//Kein Recht
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
								
							} else {
								
								//Rechte vorhanden feede den spieler
								p.setFoodLevel(20);
								
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
									
								}
								
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.SelfFeed").replaceAll("&", "§"));
									
								}
								
							}
							
						} else if (args.length == 1) {
							
							Player t = Bukkit.getPlayer(args[0]);
							if(t != null) {
								
								// When the named target is the sender, the self branch below runs
								// with the self permission and the SelfFeed message instead of the
								// two-sided messages.
								if(t.getName() != p.getName()) {
									
									// Feeding someone else needs zorders.feed.other or zorders.*,
									// whatever the caller holds for self-feeding.
									if(!(p.hasPermission("zorders.feed.other") || p.hasPermission("zorders.*"))) {
										
										//Kein Recht
										p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
										
									} else {
										
										//Recht vorhanden. Feede den anderen Spieler
										t.setFoodLevel(20);
										
										if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
											// Both players hear the same configured sound at their
											// own locations. An invalid Sound name throws at the
											// feeder's call, so the target hears nothing and the
											// messages below are skipped, but the food level has
											// already been set.
											t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
											
										}
										
										if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											
											// OtherFeed fills %tplayer with the target's name, and
											// the next line fills %player in TargettPlayer with
											// the feeder's name. If player A feeds player B, A's
											// text names B and B's text names A.
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.OtherFeed").replaceAll("&", "§").replace("%tplayer", t.getName()));
											t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%player", p.getName()));
											
										}
										
									}
									
								} else {
									
									if(!(p.hasPermission("zorders.feed") || p.hasPermission("zorders.*"))) {
										
										//Kein Recht
										p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
										
									} else {
										
										//Rechte vorhanden feede den spieler
										p.setFoodLevel(20);
										
										if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
											
										}
										
										if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.SelfFeed").replaceAll("&", "§"));
											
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
					
					// On the default-command path, self-feeding runs without any permission check.
					if(args.length == 0) {
						
						//Feede den spieler
						p.setFoodLevel(20);
						
						if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
							
						}
						
						if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.SelfFeed").replaceAll("&", "§"));
							
						}
						
					} else if (args.length == 1) {
						
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
							
							// Unlike the enderchest command, this default-command path feeds
							// another player without checking any .other node.
							if(t.getName() != p.getName()) {
								
								//Feede den anderen Spieler
								t.setFoodLevel(20);
								
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
									t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
									
								}
								
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.OtherFeed").replaceAll("&", "§").replace("%tplayer", t.getName()));
									t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%player", p.getName()));
									
								}
								
							} else {
								
								//Feede den spieler
								p.setFoodLevel(20);
								
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Sound.Feed")), 10, 8);
									
								}
								
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.SelfFeed").replaceAll("&", "§"));
									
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

			// The console must give exactly one player name. Zero or several arguments print the
			// usage line with the console prefix.
			if(args.length == 1) {
				
				Player t = Bukkit.getPlayer(args[0]);
				if(t != null) {
					
					// On this path only the target's food level changes, and no sound is played
					// for either side.
					t.setFoodLevel(20);
					
					// The console's confirmation is also inside this toggle, so when messages are
					// disabled the console gets no feedback even after a successful feed.
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						
						// In the target's message, %player is filled with the literal text Console
						// instead of a player name.
						t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Feed-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%player", "Console"));
						sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Hunger von §a" + args[0] + " §fwurde gestillt.");
						
					}
					
				} else {
					
					//Spieler nicht gefunden.
					sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Spieler §a" + args[0] + " §fkonnte nicht gefunden werden!");
					
				}
				
			} else {
				
				//Falsche nutzung
				sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + lable + " §8<§aSpieler§8>");
				
			}
			
		}
			
		// Every path returns true, so Bukkit never adds its own usage output to the messages sent
		// above.
		return true;
	}
}
