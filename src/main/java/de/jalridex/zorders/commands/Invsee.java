/*
 * Lets a player open another online player's inventory, following exactly the steps of Inv but
 * keyed on "Invsee" or "invsee" in zOrders.Default.Commands. Only those two spellings skip the
 * permission test, so an entry "INVSEE" still leaves zorders.inv, zorders.invsee or zorders.*
 * required. Settings, messages and sound all come from the *-Invsee-* section that Inv reads too.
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

public class Invsee implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {	
	
	// Any non-player sender, such as the console, gets only the players-only notice with the
	// console prefix.
	if(sender instanceof Player){	
		Player p = (Player) sender;
		
		// Commands listed as default commands can be used without permission
		if(!zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("Invsee") && !zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("invsee")) {
			if(p.hasPermission("zorders.inv") || p.hasPermission("zorders.invsee") || p.hasPermission("zorders.*")) {
				// Exactly one argument is accepted; both "/invsee" and "/invsee a b" get the usage
				// line built from the typed label.
				if(args.length == 1){
					Player t = Bukkit.getPlayer(args[0]);
					
					if(t != null){
						if(!t.getName().equals(p.getName())){
							// The sender is stored in zOrdersFiles.invmodify with the fixed value
							// "InvModify" before the view opens, and each further successful use
							// stores it again.
							zOrdersFiles.invmodify.put(p, "InvModify");
							p.openInventory(t.getInventory());
							
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Sound.Open")), 10F, 8F);
							}
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
								// Ampersands become section signs before %player is replaced, so
								// colour codes in the configured text work while the target's name
								// is inserted unchanged.
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Invsee-*.Commands.Messages.Open").replaceAll("&", "§").replace("%player", t.getName()));
							}
						}else{
							// Targeting oneself only sends the SelfOpen text; nothing is recorded
							// and no inventory opens.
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
			// Permission-free path taken when the command is listed as a default; its steps match
			// the permission path.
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
		// Returning true on every path keeps Bukkit from showing its own usage text.
		return true;
	}
}
