/*
 * Teleports a player to the spawn point kept in the static Setspawn.file and Setspawn.cfg, which
 * must already hold the saved data when this runs. Access follows the same pattern as the other
 * commands: console senders are refused, then a listing in zOrders.Default.Commands opens the
 * command to everyone, and otherwise zorders.spawn or zorders.* is required. Both branches rebuild
 * the location from Spawn.x, y, z, yaw, pitch and world, teleport the player, then play an
 * optional sound and send a message.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn
		implements CommandExecutor {

	public Spawn() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			if (defaultCommands.contains("Spawn") || defaultCommands.contains("spawn")) {
				if (args.length == 0) {
					// Only the file's existence is tested. Keys missing from cfg still give 0 for
					// the coordinates.
					if (Setspawn.file.exists()) {
						// Starting from the player's own location means yaw, pitch and a loaded world
						// are all overwritten below.
						Location loc = p.getLocation();
						loc.setX(Setspawn.cfg.getDouble("Spawn.x"));
						loc.setY(Setspawn.cfg.getDouble("Spawn.y"));
						loc.setZ(Setspawn.cfg.getDouble("Spawn.z"));
						// Yaw and pitch are stored as doubles and narrowed to the float that
						// Location uses.
						loc.setYaw((float) Setspawn.cfg.getDouble("Spawn.yaw"));
						loc.setPitch((float) Setspawn.cfg.getDouble("Spawn.pitch"));
						// If the saved world is not loaded, getWorld returns null and the player's
						// own world is kept.
						World world = Bukkit.getWorld(Setspawn.cfg.getString("Spawn.world"));
						if (world != null) {
							loc.setWorld(world);
						}
						// The teleport runs first, so the sound below is played at the player's
						// new location rather than where the command was typed.
						p.teleport(loc);

						if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Spawn-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
							// The sound name must match a Sound enum constant exactly, or valueOf
							// throws after the teleport has already happened.
							p.playSound(p.getLocation(), Sound.valueOf(
									zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Spawn-*.Commands.Sound.Spawn")),
									10.0F, 8.0F);
						}
						if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Spawn-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
							p.sendMessage(zOrders.getInstance().prefix
									+ zOrders.getInstance().getConfig()
											.getString("zOrders.Settings.*-Spawn-*.Commands.Messages.Teleport")
											.replaceAll("&", "§"));
						}
					} else {
						// Sent when no spawn has been saved yet, and the player is not moved.
						p.sendMessage(zOrders.getInstance().prefix
								+ zOrders.getInstance().getConfig()
										.getString("zOrders.Settings.*-Spawn-*.Commands.Messages.NoSpawn")
										.replaceAll("&", "§"));
					}
				} else {
					// Any argument at all makes the command show this usage line instead of
					// teleporting.
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
				}
			} else {
				// This branch repeats the default-list branch step for step. A change to the
				// teleport logic has to be made in both places.
				if (p.hasPermission("zorders.spawn") || p.hasPermission("zorders.*")) {
					if (args.length == 0) {
						if (Setspawn.file.exists()) {
							Location loc = p.getLocation();
							loc.setX(Setspawn.cfg.getDouble("Spawn.x"));
							loc.setY(Setspawn.cfg.getDouble("Spawn.y"));
							loc.setZ(Setspawn.cfg.getDouble("Spawn.z"));
							loc.setYaw((float) Setspawn.cfg.getDouble("Spawn.yaw"));
							loc.setPitch((float) Setspawn.cfg.getDouble("Spawn.pitch"));
							World world = Bukkit.getWorld(Setspawn.cfg.getString("Spawn.world"));
							if (world != null) {
								loc.setWorld(world);
							}
							p.teleport(loc);

							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Spawn-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								p.playSound(p.getLocation(),
										Sound.valueOf(zOrders.getInstance().getConfig().getString(
												"zOrders.Settings.*-Spawn-*.Commands.Sound.Spawn")),
										10.0F, 8.0F);
							}
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Spawn-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								p.sendMessage(zOrders.getInstance().prefix
										+ zOrders.getInstance().getConfig()
												.getString("zOrders.Settings.*-Spawn-*.Commands.Messages.Teleport")
												.replaceAll("&", "§"));
							}
						} else {
							p.sendMessage(zOrders.getInstance().prefix
									+ zOrders.getInstance()
											.getConfig().getString("zOrders.Settings.*-Spawn-*.Commands.Messages.NoSpawn")
											.replaceAll("&", "§"));
						}
					} else {
						p.sendMessage(
								zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
					}
				} else {
					// The no-permission text comes from the shared default messages, not from the
					// Spawn section.
					p.sendMessage(zOrders.getInstance().prefix
							+ zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm")
									.replaceAll("&", "§"));
				}
			}
		} else {
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label
					+ " §fkönnen nur Spieler nutzen!");
		}
		// Returns true on every path, which suppresses Bukkit's usage message.
		return true;
	}
}
