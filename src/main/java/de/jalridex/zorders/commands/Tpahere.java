/*
 * Handles /tpahere, where a player asks another online player to come to them. Like Tpa, it stores
 * the requester's UUID in zOrdersFiles.tpRequest under the target's UUID, but with
 * TeleportType.Here. When the target runs /tpaccept, the target is teleported to the requester
 * rather than the other way round. Texts come from the Tpahere section of the config, and the
 * clickable prompt points to the same /tpaccept command.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;
import de.jalridex.zorders.utils.TeleportType;
import de.jalridex.zorders.utils.zOrdersFiles;

import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpahere implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;

			// Commands listed as default commands need no permission
			List<String> defaultcommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Tpahere or tpahere in the default command list skips the permission check. The else
			// branch repeats the request logic without that check.
			if(!defaultcommands.contains("Tpahere") && !defaultcommands.contains("tpahere")) {

				// zorders.* grants this command as well as zorders.tpahere.
				if(p.hasPermission("zorders.tpahere") || p.hasPermission("zorders.*")) {

					// One argument, the target name, is required; any other count shows the usage
					// hint.
					if(args.length == 1) {
						// Only online players resolve, so a wrong or offline name gives null and
						// the TpahereRequestNoPlayer message.
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
							if(t.getName() != p.getName()) {
								// Keyed by the target because the target accepts. A later /tpa or
								// /tpahere towards the same target is stored under this same key.
								zOrdersFiles.tpRequest.put(t.getUniqueId(), p.getUniqueId());
								// Here tells Tpaccept to move the acceptor to the requester, the
								// reverse of a Normal request.
								zOrdersFiles.tpType.put(t.getUniqueId(), TeleportType.Here);
								// %tplayer is filled with the target's name for the sender, and
								// %player with the sender's name for the target.
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereSend").replaceAll("&", "§").replace("%tplayer", t.getName()));
								t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequest").replaceAll("&", "§").replace("%player", p.getName()));
								// The prompt runs /tpaccept when clicked, and that command reads
								// the Here type stored above.
								TextComponent comp = new TextComponent(zOrders.getInstance().prefix + "§7§oAnnehmen mit:");
								TextComponent spielerComp = new TextComponent(" §a§otpaccept");
								spielerComp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpaccept"));
								spielerComp.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§a§o/tpaccept").create()));
								comp.addExtra(spielerComp);
								t.spigot().sendMessage(comp);
							} else {
								// The sender named themselves, so no request is stored.
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequestSelf").replaceAll("&", "§"));
							}
						} else {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequestNoPlayer").replaceAll("&", "§").replace("%player", args[0]));
						}
					} else {
						// The label keeps any alias the player used in the hint.
						p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
				}
			} else {
				// Same request flow as the permission-checked branch above, without the permission
				// test.
				if(args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						if(t.getName() != p.getName()) {
							zOrdersFiles.tpRequest.put(t.getUniqueId(), p.getUniqueId());
							zOrdersFiles.tpType.put(t.getUniqueId(), TeleportType.Here);
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereSend").replaceAll("&", "§").replace("%tplayer", t.getName()));
							t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequest").replaceAll("&", "§").replace("%player", p.getName()));
							TextComponent comp = new TextComponent(zOrders.getInstance().prefix + "§7§oAnnehmen mit:");
							TextComponent spielerComp = new TextComponent(" §a§otpaccept");
							spielerComp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpaccept"));
							spielerComp.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§a§o/tpaccept").create()));
							comp.addExtra(spielerComp);
							t.spigot().sendMessage(comp);
						} else {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequestSelf").replaceAll("&", "§"));
						}
					} else {
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequestNoPlayer").replaceAll("&", "§").replace("%player", args[0]));
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
				}
			} 
		} else {
			// Requests link two players, so non-player senders only get this notice.
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");

		}
		// Always true, so all feedback comes from the messages above and not from Bukkit's usage
		// text.
		return true;
	}
}
