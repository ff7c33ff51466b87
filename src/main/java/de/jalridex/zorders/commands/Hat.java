/*
 * Handles a player command that moves the item held in the hand onto the head slot. Any previous
 * helmet goes back into the inventory, or is dropped at the player's feet when the inventory is
 * full. Permission is skipped when the configured default-command list names the command as Hat or
 * hat; otherwise zorders.hat or zorders.* is required. Sound and chat feedback are each switched
 * by config strings read on every call, and config text gets the plugin instance's prefix with &
 * turned into §.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state of its own, so every call reads the current config afresh through
 * zOrders.getInstance().
 */
public class Hat implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			// Only the exact entries "Hat" or "hat" count as default; any other casing falls
			// through to the permission check.
			List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Commands listed as default can be used without permission
			if (!defaultCommands.contains("Hat") && !defaultCommands.contains("hat")) {
				if (p.hasPermission("zorders.hat") || p.hasPermission("zorders.*")) {
					// Any argument at all is rejected with a usage hint, so the hand and helmet
					// stay unchanged.
					if (args.length == 0) {
						final ItemStack hand = p.getItemInHand();
						final ItemStack kopf = p.getInventory().getHelmet();
						// A null or AIR hand means there is nothing to wear; the NoItem message is
						// sent and true is still returned.
						if (hand != null && hand.getType() != Material.AIR) {
							if (kopf != null && kopf.getType() != Material.AIR) {
								// The hand is cleared before the helmet is set; the local hand
								// still refers to the held stack, so that stack ends up on the
								// head while the hand slot becomes empty.
								p.setItemInHand(null);
								p.getInventory().setHelmet(hand);
								// firstEmpty() gives -1 when no slot is free, and the old helmet
								// is then dropped at the player's location instead of being added
								// to the inventory.
								if (p.getInventory().firstEmpty() == -1) {
									p.getWorld().dropItemNaturally(p.getLocation(), kopf);
								} else {
									p.getInventory().addItem(kopf);
								}
								// Sound.valueOf needs the configured Sound.Hat text to be an exact
								// Sound constant name, otherwise it throws
								// IllegalArgumentException; volume 10 and pitch 8 are fixed.
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Hat")), 10, 8);
								}
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									// replaceAll takes a regex, and "&" simply matches the literal
									// ampersand, so every & in the configured text becomes §.
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Set").replaceAll("&", "§"));
								}
							} else {
								// With an empty head slot there is nothing to give back, so no
								// free-slot check is needed here.
								p.setItemInHand(null);
								p.getInventory().setHelmet(hand);
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
									p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Hat")), 10, 8);
								}
								if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
									p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Set").replaceAll("&", "§"));
								}
							}
						} else {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.NoItem").replaceAll("&", "§"));
						}
					} else {
						// Returning false makes Bukkit also show the usage text registered for the
						// command.
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
						return false;
					}
				} else {
					// A player holding neither zorders.hat nor zorders.* ends here with the
					// configured NoPerm message.
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
					return false;
				}
			} else {
				// Same swap flow as the permission branch above, reached without any permission
				// check.
				if (args.length == 0) {
					final ItemStack hand = p.getItemInHand();
					final ItemStack kopf = p.getInventory().getHelmet();
					if (hand != null && hand.getType() != Material.AIR) {
						if (kopf != null && kopf.getType() != Material.AIR) {
							p.setItemInHand(null);
							p.getInventory().setHelmet(hand);
							if (p.getInventory().firstEmpty() == -1) {
								p.getWorld().dropItemNaturally(p.getLocation(), kopf);
							} else {
								p.getInventory().addItem(kopf);
							}
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Hat")), 10, 8);
							}
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Set").replaceAll("&", "§"));
							}
						} else {
							p.setItemInHand(null);
							p.getInventory().setHelmet(hand);
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
								p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Sound.Hat")), 10, 8);
							}
							if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.Set").replaceAll("&", "§"));
							}
						}
					} else {
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Hat-*.Commands.Messages.NoItem").replaceAll("&", "§"));
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
					return false;
				}
			}
		} else {
			// Only players have a hand and a helmet slot, so any other sender, such as the
			// console, is refused.
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
			return false;
		}
		// Reached after a successful swap or after the NoItem message.
		return true;
	}
}
