/*
 * Teleports a player to X, Y, Z coordinates in their current world, with an optional sound and
 * chat message from the plugin config. As with the other commands, a listing under
 * zOrders.Default.Commands opens it to everyone; otherwise zorders.tppos or zorders.* is required.
 * The coordinates are checked with isValidCoordinates before they are parsed for use.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tppos implements CommandExecutor {
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
				List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
				if(defaultCommands.contains("tppos") || defaultCommands.contains("Tppos")){
					// The length check runs first, so isValidCoordinates only sees exactly three
					// arguments; "10 64 -5" passes, while "10 64" or "10 abc 5" gets the usage
					// hint.
					if(args.length == 3 && isValidCoordinates(args)){
						// Starting from the player's own location keeps their yaw and pitch; only
						// X, Y and Z are replaced.
						Location loc = p.getLocation();
						// parseDouble cannot throw here, because isValidCoordinates has already
						// parsed each of these arguments successfully.
						loc.setX(Double.parseDouble(args[0]));
						loc.setY(Double.parseDouble(args[1]));
						loc.setZ(Double.parseDouble(args[2]));
						// Sets the world Bukkit holds under the player's current world name, so
						// the teleport stays in the same world.
						loc.setWorld(Bukkit.getWorld(p.getWorld().getName()));
						p.teleport(loc);
						// The flag is compared as a string ignoring case; an unknown sound name
						// makes Sound.valueOf throw after the player has already moved.
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Sound.Tppos")), 10, 8);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Messages.Teleport").replaceAll("&", "§"));
						}
					}else{
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + "<X, Y, Z>");
					}
				}else{
					// This branch repeats the open-access branch one for one, so any change must
					// be made in both.
					if(p.hasPermission("zorders.tppos") || p.hasPermission("zorders.*")){
						if(args.length == 3 && isValidCoordinates(args)){
							Location loc = p.getLocation();
							loc.setX(Double.parseDouble(args[0]));
							loc.setY(Double.parseDouble(args[1]));
							loc.setZ(Double.parseDouble(args[2]));
							loc.setWorld(Bukkit.getWorld(p.getWorld().getName()));
							p.teleport(loc);
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Sound.Tppos")), 10, 8);
							}
							if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tppos-*.Commands.Messages.Teleport").replaceAll("&", "§"));
							}
						}else{
							p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + "<X, Y, Z>");
						}
					}else{
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
					}
				}
		}else{
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
		}
		// Returning true in every path stops Bukkit from printing the usage text.
		return true;
	}

	/**
	 * Returns false at the first argument that does not parse as a double, or that parses to NaN
	 * or infinity; "NaN" and "1e400" (which overflows to Infinity) both parse without an exception
	 * but are rejected. An empty array returns true.
	 */
	private static boolean isValidCoordinates(String[] args) {
		for (String arg : args) {
			double value;
			try {
				value = Double.parseDouble(arg);
			} catch (NumberFormatException e) {
				return false;
			}
			if (Double.isNaN(value) || Double.isInfinite(value)) {
				return false;
			}
		}
		return true;
	}

}
