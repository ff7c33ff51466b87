/*
 * Handles a command that opens a portable crafting grid for the player who runs it. Console and
 * other non-player senders only get a notice. If the config list "zOrders.Default.Commands" names
 * the command, every player may use it; otherwise one of the permissions zorders.workbench,
 * zorders.craft or zorders.* is needed. With no arguments it opens the workbench view, then plays
 * a configured sound and sends a configured message if each is enabled; any arguments produce a
 * usage hint instead.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Craft implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders cannot be shown an inventory view, so they only get a notice and
        // nothing opens.
        if(!(sender instanceof Player)) {
            sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
        } else {
            Player p = (Player) sender;

            // Read from the plugin config on every call rather than kept in a field, so the
            // current config is what decides.
            List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");

            // Only the exact spellings "craft" and "Craft" match; a list entry "CRAFT" would not,
            // and the permission branch below would decide instead.
            if(defaultCommands.contains("craft") || defaultCommands.contains("Craft")) {
                if(args.length == 0) {
                    // With force set to true the crafting view opens even though no crafting table
                    // block stands at the player's location.
                    p.openWorkbench(p.getLocation(), true);

                    // The Enable value is compared to "true" ignoring case, so "True" or "TRUE"
                    // turn the sound on and any other text leaves it off; the Open value must name
                    // a Sound constant or Sound.valueOf throws IllegalArgumentException.
                    if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                        p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Open")), 10, 8);
                    }

                    if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                        p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Open").replaceAll("&", "§"));
                    }
                } else {
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
                }
            } else if(p.hasPermission("zorders.workbench") || p.hasPermission("zorders.craft") || p.hasPermission("zorders.*")) {
                if(args.length == 0) {
                    p.openWorkbench(p.getLocation(), true);

                    if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                        p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Open")), 10, 8);
                    }

                    if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                        p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Open").replaceAll("&", "§"));
                    }
                } else {
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
                }
            } else {
                // Reached by a player for whom the command is not a default and who holds none of
                // the three permissions.
                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
            }
        }
        // Returning true on every path keeps Bukkit from printing the command's usage text from
        // the plugin description.
        return true;
    }
}
