/*
 * Handles a day/night command that sets a world's time to 5000 or 15000 ticks, either in the
 * player's own world (one argument) or in a world named by the second argument (two arguments).
 * For players, the command name listed in zOrders.Default.Commands decides whether a permission
 * check runs first; both branches then run identical logic. Console senders may only use the
 * two-argument form. Sounds and messages come from the zOrders.Settings.*-Time-* config section,
 * with & color codes turned into § before sending.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no fields: every setting is read through zOrders.getInstance().getConfig() at the moment
 * the command runs.
 */
public class Time implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player){
    		Player p = (Player) sender;
    		// Lists commands that players may use without any permission; it is read afresh on
    		// every call.
    		List<String> DefaultCE = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
    		
    		// The match is case-sensitive, so only the exact entries "Time" or "time" skip the
    		// permission check; an entry such as "TIME" still leaves it in force.
    		if(!DefaultCE.contains("Time") && !DefaultCE.contains("time")){
    		
    		// Either the specific node or the wildcard node zorders.* grants access.
    		if(p.hasPermission("zorders.time") || p.hasPermission("zorders.*")){
    			// With one argument the target is the world the player is standing in.
    			if(args.length == 1){
    				
    				if(args[0].equalsIgnoreCase("day")){
    					// Minecraft world time runs in ticks over a 24000-tick cycle; 5000 is
    					// daytime, and the night branch uses 15000.
    					p.getWorld().setTime(5000);
    					
    					// The flag must be the string "true" in any letter case. Sound.valueOf
    					// throws IllegalArgumentException if the configured name is not a Sound
    					// constant. The arguments 10 and 8 are volume and pitch.
    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
    					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
    					
    					// The &-to-§ swap turns config color codes into Minecraft formatting, and
    					// %world becomes the player's current world name.
    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
    					
    					
    				}else if(args[0].equalsIgnoreCase("night")){
    					p.getWorld().setTime(15000);

    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
        					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
    					
    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
    					
    				}else{
    					// Any first argument other than day or night gets the usage hint, and the
    					// time is left unchanged.
    					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Day / Night> <Welt>");
    				}
    			}else if(args.length == 2){
    				// Takes the world name exactly as typed; the Bukkit lookup returns null when
    				// no loaded world has that name.
    				String worldname = args[1];
    				World world = Bukkit.getWorld(worldname);
    				
    				if(world != null){
    					if(args[0].equalsIgnoreCase("day")){
    						world.setTime(5000);
    						
    						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
            					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
    						
    						// %world is filled with the typed argument, not with world.getName().
    						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", worldname));
        					
        				}else if(args[0].equalsIgnoreCase("night")){
        					world.setTime(15000);

        					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
            					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
        					
        					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
        					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", worldname));
        					
        				}else{
        					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Day / Night> <Welt>");
        				}
    				}else{
    					// Unknown world: the NoWorld message is sent, with %world replaced by the
    					// typed name.
    					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.NoWorld").replaceAll("&", "§").replace("%world", worldname));
    				}
    			}else{
    				// Zero arguments, or three or more, fall through to the usage hint.
    				p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Day / Night> <Welt>");
    			}
    		}else{
    			// Sent when the command is not listed as default and the player has neither
    			// permission node.
    			p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
    		}
    		} else {
    			// Mirrors the permission-checked branch above line for line, only without the
    			// permission check, so any change to one branch must be copied to the other.
    			if(args.length == 1){
    				
    				if(args[0].equalsIgnoreCase("day")){
    					p.getWorld().setTime(5000);
    					
    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
    					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
    					
    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
    					
    					
    				}else if(args[0].equalsIgnoreCase("night")){
    					p.getWorld().setTime(15000);

    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
        					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
    					
    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
    					
    				}else{
    					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Day / Night> <Welt>");
    				}
    			}else if(args.length == 2){
    				String worldname = args[1];
    				World world = Bukkit.getWorld(worldname);
    				
    				if(world != null){
    					if(args[0].equalsIgnoreCase("day")){
    						world.setTime(5000);
    						
    						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
            					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
    						
    						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", worldname));
        					
        				}else if(args[0].equalsIgnoreCase("night")){
        					world.setTime(15000);

        					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Enable").equalsIgnoreCase("true"))
            					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Sound.Time")), 10, 8);
        					
        					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
        					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange").replaceAll("&", "§").replace("%world", worldname));
        					
        				}else{
        					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Day / Night> <Welt>");
        				}
    				}else{
    					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.NoWorld").replaceAll("&", "§").replace("%world", worldname));
    				}
    			}else{
    				p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Day / Night> <Welt>");
    			}
    		}
    	}else{
    		// The console has no world of its own, so only the two-argument form is accepted;
    		// anything else gets the usage text.
    		if(args.length == 2){
				String worldname = args[1];
				World world = Bukkit.getWorld(worldname);
				
				if(world != null){
					if(args[0].equalsIgnoreCase("day")){
						world.setTime(5000);
						
						// The console reply is fixed German text, gated by the same
						// Messages.Enable flag. No sound is played.
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
						sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDie Zeit in der Welt §a" + args[1] + " §fwurde geändert!");
    					
    				}else if(args[0].equalsIgnoreCase("night")){
    					world.setTime(15000);

    					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Time-*.Commands.Messages.Enable").equalsIgnoreCase("true"))
    					sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDie Zeit in der Welt §a" + args[1] + " §fwurde geändert!");
    					
    				}else{
    					sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label + " §8<§aDay / Night§8> §8<§aWeltname§8>");
    				}
				}else{
					// This reply is sent regardless of the Messages.Enable flag.
					sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDie Welt §a" + worldname + " §fgibt es auf dem Server nicht!");
				}
			}else{
				sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label + " §8<§aDay / Night§8> "
						+ "§8<§aWeltname§8>");
			}
    	}
		// Always returns true, so Bukkit never prints the plugin.yml usage string; every error is
		// reported through the messages above.
		return true;
	}

}
