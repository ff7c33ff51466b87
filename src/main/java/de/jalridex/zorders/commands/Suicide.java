/*
 * Kills the calling player when the command is used with no arguments. Console senders are
 * refused. Players are allowed through either because zOrders.Default.Commands lists the command
 * or because they hold zorders.suicide or zorders.*. Both allowed branches do the same steps.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Suicide
		implements CommandExecutor {

	public Suicide() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			if (defaultCommands.contains("suicide") || defaultCommands.contains("Suicide")) {
				if (args.length == 0) {
					// Health 0 kills the player at once. The sound and message that follow are
					// sent to the player after death.
					p.setHealth(0.0D);

					// The flag is compared as text ignoring case. The sound name must be an exact
					// Sound constant.
					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Suicide-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
						p.playSound(p.getLocation(),
								Sound.valueOf(zOrders.getInstance().getConfig()
										.getString("zOrders.Settings.*-Suicide-*.Commands.Sound.Suicide")),
								10.0F, 8.0F);
					}

					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Suicide-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						p.sendMessage(zOrders.getInstance().prefix
								+ zOrders.getInstance().getConfig()
										.getString("zOrders.Settings.*-Suicide-*.Commands.Messages.OnDeath")
										.replaceAll("&", "§"));
					}
				} else {
					// Shown when one or more arguments are given, and the player is not killed.
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
				}
			} else if (p.hasPermission("zorders.suicide") || p.hasPermission("zorders.*")) {
				if (args.length == 0) {
					p.setHealth(0.0D);

					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Suicide-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
						p.playSound(p.getLocation(),
								Sound.valueOf(zOrders.getInstance().getConfig()
										.getString("zOrders.Settings.*-Suicide-*.Commands.Sound.Suicide")),
								10.0F, 8.0F);
					}

					if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Suicide-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
						p.sendMessage(zOrders.getInstance().prefix
								+ zOrders.getInstance().getConfig()
										.getString("zOrders.Settings.*-Suicide-*.Commands.Messages.OnDeath")
										.replaceAll("&", "§"));
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
				}
			} else {
				// Sent when neither the default list nor the permissions allow the command.
				p.sendMessage(zOrders.getInstance().prefix
						+ zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm")
								.replaceAll("&", "§"));
			}
		} else {
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label
					+ " §fkönnen nur Spieler nutzen!");
		}
		// Always true, so Bukkit adds no usage text of its own.
		return true;
	}
}
