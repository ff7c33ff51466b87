/*
 * Handles a game mode command by mapping a first argument of 0, 1, 2 or 3 onto a Bukkit GameMode
 * and applying it either to the sender or to a named online player. Each branch reads its settings
 * from the plugin config through zOrders.getInstance(): the list of commands that skip permission
 * checks, the sound toggle and sound name, and message templates with %gamemode and %player
 * placeholders. A player sender goes through permission checks unless the command is listed under
 * zOrders.Default.Commands. A non-player sender such as the console is never checked and is only
 * served the two-argument form. Player feedback starts with prefix and console feedback starts
 * with consoleprefix.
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
 * Bukkit calls onCommand for each use of the command this executor is registered for. The class
 * keeps no fields, so every decision comes from the sender, the arguments and the shared config.
 */
public class Gm implements CommandExecutor {
	
	/**
	 * Returns true on every path, including usage and permission errors, so Bukkit never prints
	 * the command's registered usage text itself; all feedback is sent from here. Example: a
	 * player with zorders.gm.other runs /gm 1 someone. The first gate passes, args.length is 2,
	 * the target is found and the other-player check passes. The target becomes CREATIVE, and with
	 * messages enabled the target gets TargettPlayer with Creative and the caller gets OtherChange
	 * naming the target.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A player sender can change its own mode or another player's. Any other sender falls to
		// the last else branch, which only accepts a target name.
		if(sender instanceof Player) {
			// The instanceof check above guarantees this cast succeeds.
			Player p = (Player) sender;
			// When the key is absent, getStringList returns an empty list, so the
			// permission-checked branch below is taken.
			List<String> CmdList = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Only the exact spellings Gm and gm are matched. If either is listed, the else branch
			// further down runs and no permission is tested, so any player can change its own or
			// any online player's mode.
			if(!CmdList.contains("Gm") && !CmdList.contains("gm")) {
				// First gate: any one of these five nodes lets the player through. The finer split
				// comes later. Changing one's own mode needs zorders.gamemode, zorders.gm or
				// zorders.*, and changing someone else's needs zorders.gamemode.other,
				// zorders.gm.other or zorders.*. A player holding only an .other node passes here
				// but is refused again on the self paths.
				if(!p.hasPermission("zorders.gamemode") && !p.hasPermission("zorders.gm") && !p.hasPermission("zorders.gamemode.other") && !p.hasPermission("zorders.gm.other") && !p.hasPermission("zorders.*")) {
					// The NoPerm key must exist, because replaceAll is called on the returned
					// string. replaceAll turns each & into §, so a code like &c becomes a
					// Minecraft colour code. & has no special meaning in a regex, so it is matched
					// literally.
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
				} else {
					// One argument means the caller changes its own mode and two mean a target
					// name follows. Any other count, including none, gets the usage hint.
					if(args.length == 1) {
						// A self change needs a non-.other node, so a player who holds only
						// zorders.gm.other is refused here.
						if(!p.hasPermission("zorders.gamemode") && !p.hasPermission("zorders.gm") && !p.hasPermission("zorders.*")) {
							// The NoPerm text is the same one the first gate sends, so the player
							// cannot tell which check failed.
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
						} else {
							// Arguments are compared as strings, so only the four single digits
							// are accepted; creative, 01 or a space-padded digit fall through to
							// the usage hint. For digits, equalsIgnoreCase behaves exactly like
							// equals.
							if(args[0].equalsIgnoreCase("0")) {
								// The mode is set before the sound and message steps, so if either
								// of those throws, the change has already been applied.
								p.setGameMode(GameMode.SURVIVAL);
								// The toggle is read as a string and compared to true ignoring
								// case, so TRUE or True also enable it and any other text disables
								// it. The key must be present, because equalsIgnoreCase is called
								// on the value returned.
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									// Sound.valueOf needs the exact enum constant name stored in
									// the config and throws IllegalArgumentException for anything
									// else. The sound plays at the player's own location with
									// volume 10 and pitch 8, passed as floats.
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								// Messages have their own toggle, read the same way as the sound
								// toggle, so either can be on without the other.
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									// %gamemode in SelfChange is replaced with the plain mode
									// name; for example &7Now %gamemode becomes §7Now Survival. A
									// template without %gamemode is sent unchanged.
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
								}
							} else if(args[0].equalsIgnoreCase("1")) {
								// 1 maps to CREATIVE. The sound and message steps repeat the 0
								// branch with Creative as the placeholder text.
								p.setGameMode(GameMode.CREATIVE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
								}
							} else if(args[0].equalsIgnoreCase("2")) {
								// 2 maps to ADVENTURE, with the same feedback steps.
								p.setGameMode(GameMode.ADVENTURE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
								}
							} else if(args[0].equalsIgnoreCase("3")) {
								// 3 maps to SPECTATOR, with the same feedback steps.
								p.setGameMode(GameMode.SPECTATOR);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
								}
							} else {
								// Reached for any single argument other than 0 to 3. label is the
								// alias the player typed, so the hint echoes that alias rather
								// than a fixed command name.
								p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
							}
						}
					} else if(args.length == 2) {
						// Bukkit.getPlayer returns an online player for the name or null, and null
						// is answered with PlayerNotFound further down.
						Player t = Bukkit.getPlayer(args[1]);
						if(t != null) {
							// When this test holds, the target's mode is changed and the
							// other-player nodes are required. When it fails, the else branch
							// changes the caller's own mode under the self permissions.
							if(t.getName() != p.getName()) {
								// Example: a player holding only zorders.gm passes the first gate
								// but gets NoPerm here when naming another player.
								if(!p.hasPermission("zorders.gamemode.other") && !p.hasPermission("zorders.gm.other") && !p.hasPermission("zorders.*")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
								} else {
									if(args[0].equalsIgnoreCase("0")) {
										// Only the target's mode changes, but both players get the
										// sound and the messages.
										t.setGameMode(GameMode.SURVIVAL);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											// With sounds enabled, the same configured sound plays
											// for the caller and for the target, each at their own
											// location.
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											// The target gets the template under the key spelled
											// TargettPlayer, with %gamemode filled in.
											t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Survival"));
											// The caller gets OtherChange with %player set to the
											// target's name from Bukkit. No %gamemode replacement
											// happens here, so a %gamemode in this template is
											// shown as written.
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
										}
									} else if(args[0].equalsIgnoreCase("1")) {
										// Same steps as the 0 branch, with CREATIVE and the text
										// Creative.
										t.setGameMode(GameMode.CREATIVE);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Creative"));
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
										}
									} else if(args[0].equalsIgnoreCase("2")) {
										// Same steps, with ADVENTURE and the text Adventure.
										t.setGameMode(GameMode.ADVENTURE);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Adventure"));
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
										}
									} else if(args[0].equalsIgnoreCase("3")) {
										// Same steps, with SPECTATOR and the text Spectator.
										t.setGameMode(GameMode.SPECTATOR);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
											t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Spectator"));
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
										}
									} else {
										// The target was found and the caller is permitted, but
										// the first argument is not 0 to 3, so nothing changes.
										p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
									}
								}
							} else {
								// This path changes the caller's own mode, so the self nodes apply
								// as in the one-argument form, and an .other-only player is
								// refused.
								if(!p.hasPermission("zorders.gamemode") && !p.hasPermission("zorders.gm") && !p.hasPermission("zorders.*")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
								} else {
									// Same mapping as the one-argument form, applied to the
									// caller; t is not modified in this branch.
									if(args[0].equalsIgnoreCase("0")) {
										p.setGameMode(GameMode.SURVIVAL);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											// Only SelfChange is sent, since no second player is
											// involved.
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
										}
									} else if(args[0].equalsIgnoreCase("1")) {
										p.setGameMode(GameMode.CREATIVE);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
										}
									} else if(args[0].equalsIgnoreCase("2")) {
										p.setGameMode(GameMode.ADVENTURE);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
										}
									} else if(args[0].equalsIgnoreCase("3")) {
										p.setGameMode(GameMode.SPECTATOR);
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
											p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
										}
										if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
											p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
										}
									} else {
										// The usage hint for a bad mode argument on this path.
										p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
									}
								}
							}
						} else {
							// PlayerNotFound gets %player replaced by the name exactly as typed,
							// since no Player object exists to supply it.
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[1]));
						}
					} else {
						// Covers zero, three or more arguments on the permission-checked path.
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
					}
				}
			} else {
				// Reached only when the command is listed in zOrders.Default.Commands. The
				// argument handling matches the checked branch above, with every permission test
				// removed.
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("0")) {
						// Same mapping and feedback as the checked self change.
						p.setGameMode(GameMode.SURVIVAL);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							// The placeholder text and template match the checked path, so players
							// see the same message whether or not permissions were tested.
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
						}
					} else if(args[0].equalsIgnoreCase("1")) {
						p.setGameMode(GameMode.CREATIVE);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
						}
					} else if(args[0].equalsIgnoreCase("2")) {
						p.setGameMode(GameMode.ADVENTURE);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
						}
					} else if(args[0].equalsIgnoreCase("3")) {
						p.setGameMode(GameMode.SPECTATOR);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
						}
					} else {
						// The usage hint for an unknown mode argument.
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
					}
				} else if(args.length == 2) {
					// The lookup and the null handling match the checked branch.
					Player t = Bukkit.getPlayer(args[1]);
					if(t != null) {
						// No .other test here, so while the command is listed, any player can
						// change any online player's mode.
						if(t.getName() != p.getName()) {
							if(args[0].equalsIgnoreCase("0")) {
								t.setGameMode(GameMode.SURVIVAL);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									// Both players hear the sound when it is enabled, as on the
									// checked path.
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
									t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Survival"));
									// OtherChange again receives only the target's name.
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
								}
							} else if(args[0].equalsIgnoreCase("1")) {
								t.setGameMode(GameMode.CREATIVE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
									t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Creative"));
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
								}
							} else if(args[0].equalsIgnoreCase("2")) {
								t.setGameMode(GameMode.ADVENTURE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
									t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Adventure"));
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
								}
							} else if(args[0].equalsIgnoreCase("3")) {
								t.setGameMode(GameMode.SPECTATOR);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
									t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "Spectator"));
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange").replaceAll("&", "§").replace("%player", t.getName()));
								}
							} else {
								// An unknown mode argument leaves the target unchanged.
								p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
							}
						} else {
							// The caller's own mode is changed with no permission test.
							if(args[0].equalsIgnoreCase("0")) {
								p.setGameMode(GameMode.SURVIVAL);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Survival"));
								}
							} else if(args[0].equalsIgnoreCase("1")) {
								p.setGameMode(GameMode.CREATIVE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Creative"));
								}
							} else if(args[0].equalsIgnoreCase("2")) {
								p.setGameMode(GameMode.ADVENTURE);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Adventure"));
								}
							} else if(args[0].equalsIgnoreCase("3")) {
								p.setGameMode(GameMode.SPECTATOR);
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
								}
								if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange").replaceAll("&", "§").replace("%gamemode", "Spectator"));
								}
							} else {
								// The same usage hint as the other player paths.
								p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
							}
						}
					} else {
						// The typed name is echoed in PlayerNotFound.
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[1]));
					}
				} else {
					// Covers any argument count other than one or two.
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <0 / 1 / 2 / 3> <Spieler>");
				}		
			}
		} else {
			// For a non-player sender, only the two-argument form is handled; one argument or any
			// other count gets the console usage text.
			if(args.length == 2) {
				// The lookup is the same as in the player branches. No permission or self
				// comparison takes place because the sender is not a Player.
				Player t = Bukkit.getPlayer(args[1]);
				if(t != null) {
					if(args[0].equalsIgnoreCase("0")) {
						// No permission test applies to non-player senders.
						t.setGameMode(GameMode.SURVIVAL);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							// Only the target hears the sound, since the sender has no player
							// location to play it at.
							t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							// Here the mode name is wrapped in colour codes before substitution,
							// so the target sees a bracketed, coloured name, unlike the plain name
							// used when a player issues the command.
							t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oSurvival§8]"));
							// The confirmation sits inside the message toggle, so with messages
							// disabled the sender gets no confirmation at all. It comes from a
							// fixed string, not the config, and names the player as typed in
							// args[1].
							sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");
						}
					} else if(args[0].equalsIgnoreCase("1")) {
						t.setGameMode(GameMode.CREATIVE);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							// Same bracketed placeholder style, with Creative.
							t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oCreative§8]"));
							sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");
						}
					} else if(args[0].equalsIgnoreCase("2")) {
						t.setGameMode(GameMode.ADVENTURE);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							// Same bracketed placeholder style, with Adventure.
							t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oAdventure§8]"));
							sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");
						}
					} else if(args[0].equalsIgnoreCase("3")) {
						t.setGameMode(GameMode.SPECTATOR);
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							// Same bracketed placeholder style, with Spectator.
							t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%gamemode", "§8[§e§oSpectator§8]"));
							sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Gamemode des Spielers §a" + args[1] + " §fwurde geändert.");
						}
					} else {
						// An unknown mode argument leaves the target unchanged, and the sender
						// gets a fixed usage text.
						sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label + " §8<§a0 / 1 / 2 /3§8> §8<§aSpieler§8>");
					}
				} else {
					// A fixed not-found text is used here instead of the PlayerNotFound key from
					// the config.
					sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Spieler §a" + args[1] + " §fkonnte nicht gefunden werden!");
				}
			} else {
				// Reached for any argument count other than two, including a single mode digit.
				sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label + " §8<§a0 / 1 / 2 /3§8> §8<§aSpieler§8>");
			}
		}
		// Every branch ends here, because none returns early.
		return true;
	}
}
