/*
 * Stores the sender's current position as the spawn point in spawn.yml inside the plugin's folder.
 * One YamlConfiguration is loaded once when the class is initialised and held in public static
 * fields. Every command run changes that same in-memory copy and then writes it whole to disk. The
 * default-command list, the zorders.setspawn or zorders.* permission, and the *-Setspawn-* sound
 * and message settings work as in the other commands.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.io.File;
import java.io.IOException;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Setspawn implements CommandExecutor {

	/**
	 * Built during class initialisation from the plugin's description name, so
	 * zOrders.getInstance() must already return the plugin when this class is first loaded. The
	 * path is relative to the server's working directory.
	 */
	public static File file = new File("plugins/"+ zOrders.getInstance().getDescription().getName() + "/spawn.yml");
	/**
	 * Loaded once. A missing file gives an empty configuration, and the first successful save
	 * creates the file.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {	
	
	if(sender instanceof Player){	
		Player p = (Player) sender;
		
		// Commands listed as default commands can be used without permission
		if(!zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("Setspawn") && !zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("setspawn")) {
			if(p.hasPermission("zorders.setspawn") || p.hasPermission("zorders.*")) {
				// Extra arguments are refused with the usage line, and nothing is stored.
				if(args.length == 0){
					// Writes six keys under Spawn: the world name, x, y and z as doubles, and yaw
					// and pitch as floats. For example, standing at 10.5, 64, -3.2 with yaw 90
					// stores exactly those values.
					cfg.set("Spawn.world", p.getWorld().getName());
					cfg.set("Spawn.x", p.getLocation().getX());
					cfg.set("Spawn.y", p.getLocation().getY());
					cfg.set("Spawn.z", p.getLocation().getZ());
					cfg.set("Spawn.yaw", p.getLocation().getYaw());
					cfg.set("Spawn.pitch", p.getLocation().getPitch());
					try {
						// Saves to disk right away. If the save fails, the trace is printed and
						// the player is told so instead of the sound and message, while memory
						// keeps the new values.
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
						p.sendMessage(zOrders.getInstance().prefix + "§7§oDer §a§oSpawn §7§okonnte nicht gespeichert werden!");
						return true;
					}
					
					// Sound and message only follow a successful save. The Setspawn key must name
					// a Sound constant, or valueOf throws.
					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
						p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Sound.Setspawn")), 10F, 8F);
					}
					if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Messages.Set").replaceAll("&", "§"));
					}
				}else{
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
				}
			}else{
				p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
			}
		}else{
			// Listed as a default command: the same storing and saving, but with no permission
			// check.
			if(args.length == 0){
				cfg.set("Spawn.world", p.getWorld().getName());
				cfg.set("Spawn.x", p.getLocation().getX());
				cfg.set("Spawn.y", p.getLocation().getY());
				cfg.set("Spawn.z", p.getLocation().getZ());
				cfg.set("Spawn.yaw", p.getLocation().getYaw());
				cfg.set("Spawn.pitch", p.getLocation().getPitch());
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
					p.sendMessage(zOrders.getInstance().prefix + "§7§oDer §a§oSpawn §7§okonnte nicht gespeichert werden!");
					return true;
				}
				
				if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
					p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Sound.Setspawn")), 10F, 8F);
				}
				if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Setspawn-*.Commands.Messages.Set").replaceAll("&", "§"));
				}
			}else{
				p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
			}
		}
}else{
	sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
}
		return true;
	}
}
