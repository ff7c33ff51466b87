/*
 * Handles /tpaccept, which completes a request stored by Tpa or Tpahere. The acceptor's UUID is
 * looked up in zOrdersFiles.tpRequest to find the requester, and in tpType to choose the
 * direction. Normal moves the requester to the acceptor; any other type moves the acceptor to the
 * requester. Both entries are removed after the teleport, or when the requester is offline, so
 * each stored request can be accepted once.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;
import de.jalridex.zorders.utils.TeleportType;
import de.jalridex.zorders.utils.zOrdersFiles;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpaccept implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;

			// Commands listed as default commands need no permission
			List<String> defaultcommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Listing Tpaccept or tpaccept as a default command skips the permission check, and
			// that branch also plays no sounds.
			if(!defaultcommands.contains("Tpaccept") && !defaultcommands.contains("tpaccept")) {

				if(p.hasPermission("zorders.tpaccept") || p.hasPermission("zorders.*")) {
					// Takes no arguments, so only the one request stored for this player can be
					// accepted.
					if(args.length == 0) {
						if(zOrdersFiles.tpRequest.containsKey(p.getUniqueId())) {
							// Null when the requester has logged off since sending the request.
							Player t = Bukkit.getPlayer(zOrdersFiles.tpRequest.get(p.getUniqueId()));
							TeleportType tpType = zOrdersFiles.tpType.get(p.getUniqueId());
							if(t != null) {
								if(tpType == TeleportType.Normal) {
									// The literal-first comparison treats a missing Enable key as
									// disabled and ignores case, so TRUE also turns sounds on. The
									// sound name must match a Sound enum constant, or valueOf
									// throws.
									if("true".equalsIgnoreCase(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Sound.Enable"))) {
										// Volume 10 and pitch 8 are passed as given, and each
										// player hears the sound at their own location.
										p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Sound.Tpa")) , 10, 8);
										t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Sound.Tpa")) , 10, 8);
									}
									// Normal comes from /tpa: the requester t is moved to the
									// acceptor p.
									t.teleport(p);
								} else {
									// Any type other than Normal, such as Here from /tpahere,
									// reverses the direction and uses the Tpahere sound settings.
									if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
										p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Sound.Tpahere")) , 10, 8);
										t.playSound(t.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Sound.Tpahere")) , 10, 8);
									}
									// The acceptor p is moved to the requester t.
									p.teleport(t);
								}
								// Clearing both maps together keeps them paired, so a second
								// /tpaccept reports that no request exists.
								zOrdersFiles.tpRequest.remove(p.getUniqueId());
								zOrdersFiles.tpType.remove(p.getUniqueId());
							} else {
								// The stale request is still dropped so it cannot be accepted
								// later.
								p.sendMessage(zOrders.getInstance().prefix + "§7§oDer Spieler ist nicht mehr Online!");
								zOrdersFiles.tpRequest.remove(p.getUniqueId());
								zOrdersFiles.tpType.remove(p.getUniqueId());
							}
						} else {
							p.sendMessage(zOrders.getInstance().prefix + "§7§oDu hast derzeit keine Anfrage!");
						}
					} else {
						// Any argument at all gives the usage hint instead of accepting.
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
				}
			} else {
				if(args.length == 0) {
					if(zOrdersFiles.tpRequest.containsKey(p.getUniqueId())) {
						Player t = Bukkit.getPlayer(zOrdersFiles.tpRequest.get(p.getUniqueId()));
						TeleportType tpType = zOrdersFiles.tpType.get(p.getUniqueId());
						if(t != null) {
							if(tpType == TeleportType.Normal) {
								t.teleport(p);
							} else {
								p.teleport(t);
							}
							zOrdersFiles.tpRequest.remove(p.getUniqueId());
							zOrdersFiles.tpType.remove(p.getUniqueId());
						} else {
							p.sendMessage(zOrders.getInstance().prefix + "§7§oDer Spieler ist nicht mehr Online!");
							zOrdersFiles.tpRequest.remove(p.getUniqueId());
							zOrdersFiles.tpType.remove(p.getUniqueId());
						}
					} else {
						p.sendMessage(zOrders.getInstance().prefix + "§7§oDu hast derzeit keine Anfrage!");
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
				}
			}
		} else {
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");

		}
		// Always true, so Bukkit shows no usage text of its own.
		return true;
	}
}
