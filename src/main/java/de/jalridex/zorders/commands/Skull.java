/*
 * Gives the calling player a player head named after the single name argument. Console senders are
 * refused first. The config list zOrders.Default.Commands is then checked: if it names this
 * command, any player may use it; otherwise the player needs zorders.skull or zorders.*. Both
 * allowed branches build the head, deliver it, and then send the optional sound and message in the
 * same way.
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
import org.bukkit.inventory.meta.SkullMeta;

public class Skull
		implements CommandExecutor {

	public Skull() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Only these two exact spellings count, so an entry such as SKULL does not match and
			// the permission check decides instead.
			if (defaultCommands.contains("skull") || defaultCommands.contains("Skull")) {
				if (args.length == 1) {
					// Durability 3 picks the player-head variant of the legacy skull item. Without
					// it the item would be a plain skeleton skull.
					ItemStack skull = new ItemStack(Material.LEGACY_SKULL_ITEM, 1, (short) 3);
					
					SkullMeta sm = (SkullMeta) skull.getItemMeta();
					// The name argument sets whose skin the head shows and also goes into the
					// display name and the message.
					sm.setOwner(args[0]);
					sm.setDisplayName("§fSkull from §a§o" + args[0]);
					skull.setItemMeta(sm);
					// If the inventory is full, the head is dropped at the player's feet instead.
					if (p.getInventory().firstEmpty() == -1) {
						p.getWorld().dropItemNaturally(p.getLocation(), skull);
					} else {
						p.getInventory().addItem(skull);
					}

					// The flag is read as a string and compared ignoring case, so "TRUE" also
					// enables it. Sound.valueOf needs the exact enum constant name, or it throws.
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Skull-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
						p.playSound(p.getLocation(),
								Sound.valueOf(zOrders.getInstance().getConfig()
										.getString("zOrders.Settings.*-Skull-*.Commands.Sound.Skull")),
								10.0F, 8.0F);
					}

					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Skull-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						p.sendMessage(
								zOrders.getInstance().prefix
										+ zOrders.getInstance().getConfig()
												.getString("zOrders.Settings.*-Skull-*.Commands.Messages.Give")
												.replaceAll("&", "§").replace("%skullname", args[0]));
					}
				} else {
					// Shown whenever the argument count is anything other than exactly one.
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label
							+ " <Name>");
				}
			} else if (p.hasPermission("zorders.skull") || p.hasPermission("zorders.*")) {
				if (args.length == 1) {
					ItemStack skull = new ItemStack(Material.LEGACY_SKULL_ITEM, 1, (short) 3);
					SkullMeta sm = (SkullMeta) skull.getItemMeta();
					sm.setOwner(args[0]);
					sm.setDisplayName("§fSkull from §a§o" + args[0]);
					skull.setItemMeta(sm);
					if (p.getInventory().firstEmpty() == -1) {
						p.getWorld().dropItemNaturally(p.getLocation(), skull);
					} else {
						p.getInventory().addItem(skull);
					}

					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Skull-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
						p.playSound(p.getLocation(),
								Sound.valueOf(zOrders.getInstance().getConfig()
										.getString("zOrders.Settings.*-Skull-*.Commands.Sound.Skull")),
								10.0F, 8.0F);
					}

					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Skull-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						p.sendMessage(
								zOrders.getInstance().prefix
										+ zOrders.getInstance().getConfig()
												.getString("zOrders.Settings.*-Skull-*.Commands.Messages.Give")
												.replaceAll("&", "§").replace("%skullname", args[0]));
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label
							+ " <Name>");
				}
			} else {
				// Reached only when the command is not in the default list and neither permission
				// is held.
				p.sendMessage(zOrders.getInstance().prefix
						+ zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm")
								.replaceAll("&", "§"));
			}
		} else {
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label
					+ " §fkönnen nur Spieler nutzen!");
		}
		// Always true, so Bukkit never prints the command's own usage text, even after an error
		// message.
		return true;
	}
}
