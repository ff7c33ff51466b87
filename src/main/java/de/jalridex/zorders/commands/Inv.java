/*
 * Opens another online player's inventory for the player who ran the command. If
 * zOrders.Default.Commands contains "Inv" or "inv", no permission is checked. Otherwise
 * zorders.inv, zorders.invsee or zorders.* is required. Both paths then resolve one name argument,
 * refuse the sender's own name, record the sender in zOrdersFiles.invmodify, open the inventory,
 * and play the optional sound and message from the Invsee settings.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;
import de.jalridex.zorders.utils.zOrdersFiles;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Inv implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {	
	
	if(sender instanceof Player){	
		Player p = (Player) sender;
		
		// Commands listed as default commands can be used without permission
		if(!zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("Inv") && !zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("inv")) {
			// Either invsee permission unlocks this command, so a player holding only
			// zorders.invsee may still use /inv.
			if(p.hasPermission("zorders.inv") || p.hasPermission("zorders.invsee") || p.hasPermission("zorders.*")) {
				if(args.length == 1){
					// Bukkit.getPlayer looks only among online players, so an offline or unknown
					// name yields null and the not-found message, with the typed text in place of
					// %player.
					Player t = Bukkit.getPlayer(args[0]);
					
					if(t != null){
						// The check compares the resolved player's name, so a shortened or
						// differently cased form of the sender's own name still counts as self
						// once it resolves to the sender.
						if(!t.getName().equals(p.getName())){
							zOrdersFiles.invmodify.put(p, "InvModify");
							p.openInventory(t.getInventory());
							
							// Any letter case of "true" enables the sound, e.g. "TRUE", and any
							// other value disables it. The Open value must name a Sound constant,
							// since valueOf throws for anything else.
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Sound.Open")), 10F, 8F);
							}
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.Open").replaceAll("&", "§").replace("%player", t.getName()));
							}
						}else{
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.SelfOpen").replaceAll("&", "§"));
						}
					}else{
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
					}
				}else{
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
				}
			}else{
				p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
			}
		}else{
			// Default-command path: the same steps as above, only without a permission check.
			if(args.length == 1){
				Player t = Bukkit.getPlayer(args[0]);
				
				if(t != null){
					if(!t.getName().equals(p.getName())){
						zOrdersFiles.invmodify.put(p, "InvModify");
						p.openInventory(t.getInventory());
						
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Sound.Open")), 10F, 8F);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.Open").replaceAll("&", "§").replace("%player", t.getName()));
						}
					}else{
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.SelfOpen").replaceAll("&", "§"));
					}
				}else{
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.PlayerNotFound").replaceAll("&", "§").replace("%player", args[0]));
				}
			}else{
				p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
			}
		}
}else{
	sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
}
		// Always true, so Bukkit never adds the plugin.yml usage text; every wrong use is answered
		// by one of the messages above.
		return true;
	}
}
