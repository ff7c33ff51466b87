/*
 * Handles a command that opens ender chest inventories: the sender's own with no argument, or an
 * online player's named by the single argument. Non-player senders only get a notice, and two or
 * more arguments get a usage hint. When "Ec" or "ec" is listed in "zOrders.Default.Commands",
 * anyone may open their own chest. Otherwise one of five permissions is needed to get in, and each
 * case then checks its own subset. Opening another player's chest always needs zorders.ec.other,
 * zorders.enderchest.other or zorders.*, and first puts the viewer into the shared map
 * zOrdersFiles.ecmodify.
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

public class Ec implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
        } else {
            Player p = (Player) sender;

            List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");

            // Only the exact spellings "Ec" and "ec" match; listing the command as default lifts
            // the permission check for the sender's own chest only.
            if(defaultCommands.contains("Ec") || defaultCommands.contains("ec")) {
                if(args.length == 0) {
                    // The view shows the sender's own ender chest inventory, so items moved in it
                    // are stored in that chest.
                    p.openInventory(p.getEnderChest());

                    if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                        p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
                    }

                    if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                        p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
                    }

                } else if(args.length == 1) {

                    // Looks up an online player by the given name; null when no online player
                    // matches, which leads to the PlayerNotFound message.
                    Player t = Bukkit.getPlayer(args[0]);

                    if(t != null) {
                        // A target whose name matches the sender's takes the own-chest path, so
                        // naming yourself needs no .other permission.
                        if(t.getName() == p.getName()) {

                            p.openInventory(p.getEnderChest());

                            if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                                p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
                            }

                            if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
                            }
                        } else {
                            // Another player's chest needs one of these three permissions even
                            // when the command is listed as default.
                            if(p.hasPermission("zorders.ec.other") || p.hasPermission("zorders.enderchest.other") || p.hasPermission("zorders.*")) {

                                // Marks the viewer in zOrdersFiles.ecmodify with "InvModify" before
                                // the foreign chest opens, so the marker is already present for
                                // anything triggered by the open. This branch only ever adds the
                                // entry.
                                zOrdersFiles.ecmodify.put(p, "InvModify");

                                // Shows the target's ender chest inventory in the sender's view;
                                // the target is not asked and gets no message.
                                p.openInventory(t.getEnderChest());

                                if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                                    p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
                                }

                                if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                                    // The OtherOpen text has & turned into § first, then %player
                                    // replaced by the target's name.
                                    p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.OtherOpen").replaceAll("&", "§").replace("%player", t.getName()));
                                }
                            } else {
                                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
                            }
                        }
                    } else {
                        // The raw argument is echoed into %player, so "/ec abc" with no matching
                        // online player reports "abc".
                        p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
                    }
                } else {
                    // Two or more arguments end here with a usage hint; no lookup is made.
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
                }
            } else if(p.hasPermission("zorders.ec") || p.hasPermission("zorders.enderchest") || p.hasPermission("zorders.ec.other") || p.hasPermission("zorders.enderchest.other") || p.hasPermission("zorders.*")) {
                if(args.length == 0) {
                    // The .other permissions alone do not cover the sender's own chest in this
                    // branch.
                    if(p.hasPermission("zorders.ec") || p.hasPermission("zorders.enderchest") || p.hasPermission("zorders.*")) {
                        p.openInventory(p.getEnderChest());

                        if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                            p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
                        }

                        if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                            p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
                        }
                    } else {
                        p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
                    }
                } else if(args.length == 1) {

                    Player t = Bukkit.getPlayer(args[0]);

                    if(t != null) {
                        // Naming yourself here still needs an own-chest permission, unlike the
                        // default branch where no permission was checked.
                        if(t.getName() == p.getName()) {
                            if(p.hasPermission("zorders.ec") || p.hasPermission("zorders.enderchest") || p.hasPermission("zorders.*")) {
                                p.openInventory(p.getEnderChest());

                                if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                                    p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
                                }

                                if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                                    p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open").replaceAll("&", "§"));
                                }
                            } else {
                                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
                            }
                        } else {
                            if(p.hasPermission("zorders.ec.other") || p.hasPermission("zorders.enderchest.other") || p.hasPermission("zorders.*")) {
                                // Same "InvModify" marker as in the default branch, put in place
                                // before the foreign chest opens.
                                zOrdersFiles.ecmodify.put(p, "InvModify");

                                p.openInventory(t.getEnderChest());

                                if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                                    p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open")), 10, 8);
                                }

                                if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                                    p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Enderchest-*.Commands.Messages.OtherOpen").replaceAll("&", "§").replace("%player", t.getName()));
                                }
                            } else {
                                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
                            }
                        }

                    } else {
                        // Same PlayerNotFound handling as in the default branch, with the typed
                        // name put into %player.
                        p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
                    }
                } else {
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
                }
            } else {
                // Reached by a player for whom the command is not a default and who holds none of
                // the five permissions.
                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
            }
        }

        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}
