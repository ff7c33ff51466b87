/*
 * Teleports a player to another online player named in the single argument, then plays a
 * configured sound and sends a configured message from the zOrders.Settings.*-Tp-* section. As in
 * the time command, an entry of "Tp" or "tp" in zOrders.Default.Commands skips the permission
 * check, and both branches run the same code. Senders that are not players are refused.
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

public class Tp implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player){
			Player p = (Player) sender;
			// Assigned inside the if conditions below, where it is also null-checked.
			Player t;
			
			List<String> DefaultCE = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
    		
    		// Exact, case-sensitive match: only "Tp" or "tp" makes the command free for everyone.
    		if(!DefaultCE.contains("Tp") && !DefaultCE.contains("tp")){
			
			if(p.hasPermission("zorders.tp") || p.hasPermission("zorders.*")){
				
			if(args.length == 1){
				// Bukkit.getPlayer looks among online players and returns null when none matches.
				if((t = Bukkit.getPlayer(args[0])) != null){
					// The SelfTp message is sent instead of teleporting only when this != test
					// between the two name Strings is false.
					if(t.getName() != p.getName()){
						// Moves the sender to the target's current location; the target is not
						// moved.
						p.teleport(t.getLocation());
						
						// Runs after the teleport, so p.getLocation() is already the destination.
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
	        				p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Sound.Tp")), 10, 8);
						
						// %player becomes the target's actual name, which may differ from the
						// typed args[0].
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Messages.OtherTp").replaceAll("&", "§").replace("%player", t.getName()));
					}else
					{
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Messages.SelfTp").replaceAll("&", "§"));
					}
				}else{
					p.sendMessage(zOrders.getInstance().prefix + "§7§oDer Spieler §a§o" + args[0] + " §7§okonnte nicht gefunden werden!");
				}
			}else{
				// Any argument count other than one gets the usage hint.
				p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
			}
			
			}else{
				p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
			}
    		} else {
    			// Repeats the permission-checked branch without the permission check; keep the two
    			// in step.
    			if(args.length == 1){
    				if((t = Bukkit.getPlayer(args[0])) != null){
    					if(t.getName() != p.getName()){
    						p.teleport(t.getLocation());
    						
    						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
    	        				p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Sound.Tp")), 10, 8);
    						
    						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Messages.OtherTp").replaceAll("&", "§").replace("%player", t.getName()));
    					}else
    					{
    						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tp-*.Commands.Messages.SelfTp").replaceAll("&", "§"));
    					}
    				}else{
    					p.sendMessage(zOrders.getInstance().prefix + "§7§oDer Spieler §a§o" + args[0] + " §7§okonnte nicht gefunden werden!");
    				}
    			}else{
    				p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
    			}
    		}
		}else{
			// Console and other non-player senders cannot teleport, because there is no sender to
			// move.
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/"+ label +" §fkönnen nur Spieler nutzen!");
		}
		
		return true;
	}

}
