/*
 * Reloads the plugin configuration for the zreload command, from players or the console, and
 * confirms after a delay. Players pass if the config list zOrders.Default.Commands contains
 * "zreload" or "Zreload", or else if they hold zorders.reload or zorders.*. The console is never
 * checked. Any argument gives a usage message instead of a reload.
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

public class zReload implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof  Player){

            Player p = (Player) sender;

            // The list is read from the currently loaded config, so a change to it takes effect
            // only after a reload. The contains check is case-sensitive, so only these two
            // spellings open the command to every player without a permission check.
            List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");

            if(defaultCommands.contains("zreload") || defaultCommands.contains("Zreload")){

                if(args.length == 0){

                    // The reload itself runs at once; only the confirmation waits.
                    zOrders.getInstance().reloadConfig();
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oDie Config wird neugeladen...");

                    // 40 ticks is two seconds at the normal 20 ticks per second, so the success
                    // message and level-up sound arrive then.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(zOrders.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            p.sendMessage(zOrders.getInstance().prefix + "§7§oDie Config wurde erfolgreich neugeladen!");
                            p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 8);
                        }
                    }, 40);

                }else{
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
                }

            }else if(p.hasPermission("zorders.reload") || p.hasPermission("zorders.*")){

                if(args.length == 0){

                    zOrders.getInstance().reloadConfig();
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oDie Config wird neugeladen...");

                    Bukkit.getScheduler().scheduleSyncDelayedTask(zOrders.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            p.sendMessage(zOrders.getInstance().prefix + "§7§oDie Config wurde erfolgreich neugeladen!");
                            p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 8);
                        }
                    }, 40);

                }else{
                    p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
                }

            }else{
                // Ampersand colour codes in the configured text are turned into section-sign codes
                // before sending.
                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
            }

        }else{
            // Non-player senders skip both the command-list check and the permission check.
            if(args.length == 0){

                zOrders.getInstance().reloadConfig();
                sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDie Config wird neugeladen...");

                Bukkit.getScheduler().scheduleSyncDelayedTask(zOrders.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDie Config wurde erfolgreich neugeladen!");
                    }
                }, 40);

            }else{
                sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label );
            }
        }

        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}
