/*
 * Handles a heal command that sets a player's health to 20 and can play a configured sound and
 * send configured messages. A player with no argument heals themselves; one argument names a
 * target looked up with Bukkit.getPlayer. Healing another player needs zorders.heal.other,
 * self-healing needs zorders.heal, and zorders.* covers both. When the default-command list
 * contains Heal or heal, every permission check is skipped. Non-player senders may only heal a
 * named target and get plain feedback with the console prefix.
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

/**
 * Stateless executor; each call reads its settings and message texts through
 * zOrders.getInstance().
 */
public class Heal implements CommandExecutor {
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Commands listed as default can be used without permission
			if (!defaultCommands.contains("Heal") && !defaultCommands.contains("heal")) {
				// Entry gate: either heal permission lets the player in, and the specific
				// permission is checked again per case below. A player holding only
				// zorders.heal.other therefore passes here but is refused the NoPerm message on a
				// bare /heal.
				if (p.hasPermission("zorders.heal") || p.hasPermission("zorders.heal.other") || p.hasPermission("zorders.*")) {
					if (args.length == 0) {
						if (p.hasPermission("zorders.heal") || p.hasPermission("zorders.*")) {
							p.setHealth(20);
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
							}
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.SelfHeal").replaceAll("&", "§"));
							}
						} else {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
						}
					} else if (args.length == 1) {
						// A null result means no player was found; the PlayerNotFound message then
						// has %player set to the argument exactly as typed.
						Player t = Bukkit.getPlayer(args[0]);
						if (t != null) {
							if (t.getName() != p.getName()) {
								if (p.hasPermission("zorders.heal.other") || p.hasPermission("zorders.*")) {
									// Only the target is healed, but when sound is enabled it
									// plays for both the sender and the target.
									t.setHealth(20);
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
										p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
										t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
									}
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
										// %tplayer is replaced with the target's name in the
										// sender's message and %player with the sender's name in the
										// target's message. Colour codes are converted first, so
										// the name itself is inserted unchanged.
										p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.OtherHeal").replaceAll("&", "§").replace("%tplayer", t.getName()));
										t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%player", p.getName()));
									}
								} else {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
								}
							} else {
								// Reached when t.getName() and p.getName() return the same String
								// object; this case is treated as a self-heal and needs
								// zorders.heal rather than zorders.heal.other.
								if (p.hasPermission("zorders.heal") || p.hasPermission("zorders.*")) {
									p.setHealth(20);
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
										p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
									}
									if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
										p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.SelfHeal").replaceAll("&", "§"));
									}
								} else {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
								}
							}
						} else {
							// The argument is inserted after colour conversion, so any & it
							// contains stays unchanged in the message.
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
						}
					} else {
						// More than one argument only shows this hint; true is still returned, so
						// Bukkit adds no registered usage text.
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
					// This is the only path that returns false; Bukkit then also prints the
					// command's registered usage text.
					return false;
				}
			} else {
				// Permission-free path for default commands, with the same three cases: self-heal,
				// named target, or usage hint.
				if (args.length == 0) {
					p.setHealth(20);
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
						p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
					}
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.SelfHeal").replaceAll("&", "§"));
					}
				} else if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						if (t.getName() != p.getName()) {
							// The target is healed without needing zorders.heal.other, since
							// default commands skip every permission check.
							t.setHealth(20);
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
								t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
							}
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.OtherHeal").replaceAll("&", "§").replace("%tplayer", t.getName()));
								t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%player", p.getName()));
							}
						} else {
							// Same-name case again healing the sender, with the SelfHeal message
							// instead of the OtherHeal and target messages.
							p.setHealth(20);
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Sound.Heal")), 10, 8);
							}
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.SelfHeal").replaceAll("&", "§"));
							}
						}
					} else {
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
				}
			}
		} else {
			// Non-player senders have no health of their own, so exactly one target name is
			// required.
			if (args.length == 1) {
				Player t = Bukkit.getPlayer(args[0]);
				if (t != null) {
					t.setHealth(20);
					// Both the target's message and the confirmation to the sender are sent only
					// when Messages.Enable is true; %player is replaced by the literal text
					// Console.
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Heal-*.Commands.Messages.TargettPlayer").replaceAll("&", "§").replace("%player", "Console"));
						// The confirmation echoes args[0] as typed rather than the matched
						// player's name.
						sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDie Leben von §a" + args[0] + " §fwurde geheilt.");
					}
				} else {
					sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDer Spieler §a" + args[0] + " §fkonnte nicht gefunden werden!");
				}
			} else {
				sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label + " §8<§aSpieler§8>");
			}
		}
		// Every path except the outer permission refusal ends here with true.
		return true;
	}
}
