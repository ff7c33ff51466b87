/*
 * Sets a player's game mode from a numeric argument, 0 to 3, mapped to Survival, Creative,
 * Adventure and Spectator. A player sender goes through one of two near-identical trees. The first
 * is permission-checked; the second is unchecked and is used when the config's default command
 * list names this command. Each tree handles one argument (change yourself) and two arguments
 * (change a named online player, or yourself when the lookup resolves to the sender). A console
 * sender may only use the two-argument form. Every successful change can play a configured sound
 * and send config-templated messages, and both are switched by string flags read from the plugin
 * config on every call.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no fields of its own, so each call reads the plugin config afresh through
 * zOrders.getInstance(), and edits to the loaded config show up on the very next command.
 */
public class Gamemode implements CommandExecutor {

	/**
	 * Dispatches on sender type, then on whether the command is a default command, then on
	 * argument count, then on the target, and finally on args[0]. The mode is always set before
	 * any sound or message. Because of that order, a bad sound name can throw only after the
	 * change has already taken effect.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only a Player can use the one-argument form, because that form acts on the sender
		// itself. Any other sender, such as the console, drops to the branch at the end, which
		// demands a target name.
		if(sender instanceof Player) {
			
			// The cast relies on the instanceof check above. p receives all feedback and, in
			// self-changes, is also the player whose mode changes.
			Player p = (Player) sender;
			
			// The default list is read on every call, and a missing key yields an empty list from
			// getStringList, so everyone goes through the permission tree. List.contains is
			// case-sensitive, so only the exact entries "Gamemode" and "gamemode" make the command
			// default; "GAMEMODE" would not.
			List<String> dcmds = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Commands listed as default need no permission
			if(!dcmds.contains("Gamemode") && !dcmds.contains("gamemode")) {
				// This gate admits anyone holding either a self or an other-player permission, or
				// zorders.*. The finer check for which kind of change is allowed happens below,
				// per argument count and target. A sender with none of these gets the NoPerm
				// message from the last else of this block.
				if(p.hasPermission("zorders.gamemode") || p.hasPermission("zorders.gm") || p.hasPermission("zorders.gamemode.other") || p.hasPermission("zorders.gm.other") || p.hasPermission("zorders.*")) {
					// One argument changes the sender's own mode, two arguments name a target, and
					// any other count (including zero) gets the hard-coded usage text. That text
					// is built from label, so an alias shows as typed.
					if(args.length == 1) {
						// A sender holding only an other-player permission passes the outer gate
						// but fails here. Such a sender can change other players but not
						// themselves, and gets NoPerm.
						if(p.hasPermission("zorders.gamemode") || p.hasPermission("zorders.gm") || p.hasPermission("zorders.*")) {
							// args[0] must be exactly one of the strings "0" to "3".
							// equalsIgnoreCase adds nothing for digits, so inputs such as
							// "survival", "01" or " 1" fall through the chain to the usage
							// message.
							if(args[0].equalsIgnoreCase("0")) {
								// The mode changes first, so it sticks even if the sound lookup on
								// the next line throws.
								p.setGameMode(GameMode.SURVIVAL);
								// The flag is compared as a string in any case, so a YAML boolean
								// true, which getString renders as "true", and a quoted "TRUE"
								// both enable it. The configured name must be a Sound enum
								// constant name, because Sound.valueOf throws
								// IllegalArgumentException for anything else. The sound plays at
								// the player's own location with volume 10 and pitch 8.
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								// Every & in the template becomes a § colour code (replaceAll sees
								// & as a plain character), and then %gamemode is filled in. For
								// argument 0, a template "&aNow %gamemode" becomes "§aNow
								// Survival". The plugin prefix is prepended unchanged.
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
							} else
								if(args[0].equalsIgnoreCase("1")) {
									// Creative, Adventure and Spectator repeat the Survival steps
									// exactly, and differ only in the mode and the %gamemode text.
									p.setGameMode(GameMode.CREATIVE);
									if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
									if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
								} else
									if(args[0].equalsIgnoreCase("2")) {
										p.setGameMode(GameMode.ADVENTURE);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
									} else
										if(args[0].equalsIgnoreCase("3")) {
											p.setGameMode(GameMode.SPECTATOR);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
										} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
						} else p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
					} else
						if(args.length == 2) {
							// Bukkit.getPlayer returns null when no online player matches the
							// name. In that case the sender gets the PlayerNotFound template, with
							// %player set to args[1] as typed.
							Player t = Bukkit.getPlayer(args[1]);
							// A misspelt own name also ends in PlayerNotFound, because the
							// self-change branch below is reached only through a successful
							// lookup.
							if(t != null) {
								// The names are compared with !=, which in Java tests reference
								// identity, not equals. When the references differ, the named
								// player is treated as someone else. When they are the same
								// object, the else branch treats the call as a self-change and
								// checks the self permission instead.
								if(t.getName() != p.getName()) {
									// Changing another player requires an other-player permission
									// or zorders.*. A sender holding only zorders.gamemode or
									// zorders.gm gets NoPerm here.
									if(p.hasPermission("zorders.gamemode.other") || p.hasPermission("zorders.gm.other") || p.hasPermission("zorders.*")) {
										// args[0] is checked only after the lookup and permission
										// checks pass. So a bad digit combined with an unknown
										// name reports the missing player, not the usage text.
										if(args[0].equalsIgnoreCase("0")) {
											t.setGameMode(GameMode.SURVIVAL);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
												// With sound enabled, both the sender and the target
												// hear the configured sound, each at their own
												// location.
												p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
												t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
												// The target gets the TargettPlayer template with
												// %gamemode filled in. The sender gets OtherChange
												// with only %player replaced, by the target's name
												// as Bukkit reports it. For example, "/gm 0 Alex"
												// sends "Survival" text to Alex and Alex's name back
												// to the sender.
												t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Survival"));
												p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
										} else
											if(args[0].equalsIgnoreCase("1")) {
												// Creative, Adventure and Spectator repeat the
												// two-party sound and message steps shown for
												// Survival.
												t.setGameMode(GameMode.CREATIVE);
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
													p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
													t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
													t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Creative"));
													p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
											} else
												if(args[0].equalsIgnoreCase("2")) {
													t.setGameMode(GameMode.ADVENTURE);
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
														p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
														t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
														t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Adventure"));
														p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
												} else
													if(args[0].equalsIgnoreCase("3")) {
														t.setGameMode(GameMode.SPECTATOR);
														if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
															p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
															t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
														if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
															t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Spectator"));
															p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
													} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
									} else p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
								} else
									if(p.hasPermission("zorders.gamemode") || p.hasPermission("zorders.gm") || p.hasPermission("zorders.*")) {
										// Reached with two arguments when the lookup resolves to
										// the sender. It behaves like the one-argument form: it
										// needs the self permission and sends only the SelfChange
										// message to the sender.
										if(args[0].equalsIgnoreCase("0")) {
											p.setGameMode(GameMode.SURVIVAL);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
										} else
											if(args[0].equalsIgnoreCase("1")) {
												p.setGameMode(GameMode.CREATIVE);
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
											} else
												if(args[0].equalsIgnoreCase("2")) {
													p.setGameMode(GameMode.ADVENTURE);
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
												} else
													if(args[0].equalsIgnoreCase("3")) {
														p.setGameMode(GameMode.SPECTATOR);
														if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
														if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
													} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
									} else p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
							} else p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[1]));
						} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
				} else p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
			} else {
					// Default-command tree: the same one- and two-argument behaviour as above, but
					// with no permission checks at all. Any player can therefore change any online
					// player's mode.
					if(args.length == 1) {
						// Same digit mapping, sound and SelfChange message as the checked
						// one-argument branch.
						if(args[0].equalsIgnoreCase("0")) {
							p.setGameMode(GameMode.SURVIVAL);
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
						} else
							if(args[0].equalsIgnoreCase("1")) {
								p.setGameMode(GameMode.CREATIVE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
							} else
								if(args[0].equalsIgnoreCase("2")) {
									p.setGameMode(GameMode.ADVENTURE);
									if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
									if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
								} else
									if(args[0].equalsIgnoreCase("3")) {
										p.setGameMode(GameMode.SPECTATOR);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
									} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
					} else
						if(args.length == 2) {
							// The lookup and the PlayerNotFound reply match the checked branch.
							Player t = Bukkit.getPlayer(args[1]);
							if(t != null) {
								// Same reference comparison as the checked branch: differing
								// references change the target, and the same reference changes the
								// sender.
								if(t.getName() != p.getName()) {
									if(args[0].equalsIgnoreCase("0")) {
										// Both parties hear the sound, and each gets their own
										// template, exactly as in the checked two-player branch.
										t.setGameMode(GameMode.SURVIVAL);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Survival"));
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
									} else
										if(args[0].equalsIgnoreCase("1")) {
											t.setGameMode(GameMode.CREATIVE);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
												p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
												t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
												t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Creative"));
												p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
										} else
											if(args[0].equalsIgnoreCase("2")) {
												t.setGameMode(GameMode.ADVENTURE);
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
													p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
													t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
													t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Adventure"));
													p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
											} else
												if(args[0].equalsIgnoreCase("3")) {
													t.setGameMode(GameMode.SPECTATOR);
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
														p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
														t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);}
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
														t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Spectator"));
														p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));}
												} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
								} else
									if(args[0].equalsIgnoreCase("0")) {
										// A self-change through two arguments. Unlike the checked
										// tree, no permission is consulted here.
										p.setGameMode(GameMode.SURVIVAL);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
									} else
										if(args[0].equalsIgnoreCase("1")) {
											p.setGameMode(GameMode.CREATIVE);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
										} else
											if(args[0].equalsIgnoreCase("2")) {
												p.setGameMode(GameMode.ADVENTURE);
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
												if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
											} else
												if(args[0].equalsIgnoreCase("3")) {
													p.setGameMode(GameMode.SPECTATOR);
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
													if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
												} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
							} else p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[1]));
						} else p.sendMessage(zOrders.getInstance().prefix+"§7§oBitte nutze: §a§o/"+label+" <0 / 1 / 2 / 3> <Spieler>");
			}
		} else
			if(args.length == 2) {
				// Console path: only the two-argument form is accepted, and no permission or
				// default-list check is made. Any other argument count gets the fixed console
				// usage text at the end.
				Player t = Bukkit.getPlayer(args[1]);
				// When no online player matches, the console gets a fixed German message rather
				// than the configured PlayerNotFound template.
				if(t != null) {
					// Same 0–3 mapping as the player branches. An unknown digit gets the console
					// usage text, but only after the target has been found.
					if(args[0].equalsIgnoreCase("0")) {
						t.setGameMode(GameMode.SURVIVAL);
						// Only the target hears the sound here, since the command sender is not a
						// player with a location.
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							// Unlike the player branches, the %gamemode text here carries its own
							// colour codes. For argument 0, the TargettPlayer template receives
							// "§8[§e§oSurvival§8]" rather than the bare "Survival".
							t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oSurvival§8]"));
							// The console confirmation is sent only when messages are enabled, so
							// with messages off the console gets no feedback on success. It uses
							// consoleprefix and echoes args[1] as typed, not t.getName().
							sender.sendMessage(zOrders.getInstance().consoleprefix+"§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");}
					} else
						if(args[0].equalsIgnoreCase("1")) {
							// Creative, Adventure and Spectator repeat these steps, each with its
							// own bracketed mode text.
							t.setGameMode(GameMode.CREATIVE);
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oCreative§8]"));
								sender.sendMessage(zOrders.getInstance().consoleprefix+"§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");}
						} else
							if(args[0].equalsIgnoreCase("2")) {
								t.setGameMode(GameMode.ADVENTURE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oAdventure§8]"));
									sender.sendMessage(zOrders.getInstance().consoleprefix+"§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");}
							} else
								if(args[0].equalsIgnoreCase("3")) {
									t.setGameMode(GameMode.SPECTATOR);
									if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
									if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
										t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oSpectator§8]"));
										sender.sendMessage(zOrders.getInstance().consoleprefix+"§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");}
								} else
									sender.sendMessage(zOrders.getInstance().consoleprefix+"§fFalsche nutzung des Commands: §8/§a"+label+" §8<§a0 / 1 / 2 /3§8> §8<§aSpieler§8>");
				} else
					sender.sendMessage(zOrders.getInstance().consoleprefix+"§fDer Spieler §a" + args[1] + " §fkonnte nicht gefunden werden!");
			} else
				sender.sendMessage(zOrders.getInstance().consoleprefix+"§fFalsche nutzung des Commands: §8/§a"+label+" §8<§a0 / 1 / 2 /3§8> §8<§aSpieler§8>");
		// Every path ends here. Returning true stops Bukkit from printing the command's registered
		// usage string, so all usage errors come only from the messages above.
		return true;
	}
}
