/*
 * Handles /tpa, where a player asks another online player for leave to teleport to them. The
 * request is stored in the shared zOrdersFiles.tpRequest and tpType maps under the target's UUID,
 * with the requester's UUID as the value and TeleportType.Normal as the type. Tpaccept later reads
 * and removes those entries and moves the requester to the target. All player texts come from the
 * plugin config, with & turned into § colour codes.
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

public class Tpa implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;

			// Commands listed as default commands need no permission
			List<String> defaultcommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
			// Either spelling in the list (Tpa or tpa) skips the permission check. Other
			// capitalisations, such as TPA, do not match.
			if(!defaultcommands.contains("Tpa") && !defaultcommands.contains("tpa")) {

				// zorders.* grants this command as well as the specific node.
				if(p.hasPermission("zorders.tpa") || p.hasPermission("zorders.*")) {

					// Exactly one argument, the target name, is accepted. Zero or two or more
					// arguments fall through to the usage hint at the end of this branch.
					if(args.length == 1) {
						// Bukkit.getPlayer resolves only online players, so an offline or unknown
						// name gives null and the TpaRequestNoPlayer message.
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
							if(t.getName() != p.getName()) {
								// Both entries are keyed by the target's UUID because the target
								// is the one who runs /tpaccept. The stored value is the
								// requester, who is moved to the target on acceptance.
								zOrdersFiles.tpRequest.put(t.getUniqueId(), p.getUniqueId());
								zOrdersFiles.tpType.put(t.getUniqueId(), TeleportType.Normal);
								// %tplayer is filled with the target's name in the sender's
								// confirmation, and %player with the sender's name in the target's
								// notice.
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaSend").replaceAll("&", "§").replace("%tplayer", t.getName()));
								t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequest").replaceAll("&", "§").replace("%player", p.getName()));
								// Builds a clickable line: the prefix text plus an extra component
								// that runs /tpaccept when clicked and shows that command on
								// hover.
								TextComponent comp = new TextComponent(zOrders.getInstance().prefix + "§7§oAnnehmen mit:");
								TextComponent spielerComp = new TextComponent(" §a§otpaccept");
								spielerComp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpaccept"));
								spielerComp.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§a§o/tpaccept").create()));
								comp.addExtra(spielerComp);
								t.spigot().sendMessage(comp);
							} else {
								// The sender targeted themselves, so nothing is stored and only
								// the configured self-request text is sent.
								p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequestSelf").replaceAll("&", "§"));
							}
						} else {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequestNoPlayer").replaceAll("&", "§").replace("%player", args[0]));
						}
					} else {
						// The label is echoed so the hint shows the command or alias the player
						// actually typed.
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
							zOrdersFiles.tpType.put(t.getUniqueId(), TeleportType.Normal);
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaSend").replaceAll("&", "§").replace("%tplayer", t.getName()));
							t.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequest").replaceAll("&", "§").replace("%player", p.getName()));
							TextComponent comp = new TextComponent(zOrders.getInstance().prefix + "§7§oAnnehmen mit:");
							TextComponent spielerComp = new TextComponent(" §a§otpaccept");
							spielerComp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpaccept"));
							spielerComp.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§a§o/tpaccept").create()));
							comp.addExtra(spielerComp);
							t.spigot().sendMessage(comp);
						} else {
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequestSelf").replaceAll("&", "§"));
						}
					} else {
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequestNoPlayer").replaceAll("&", "§").replace("%player", args[0]));
					}
				} else {
					p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Spieler>");
				}
			} 
		} else {
			// Only players can send or receive a teleport request, so any other sender just gets
			// this notice.
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");

		}
		// Always true, so Bukkit never prints the plugin.yml usage text; every error is reported
		// through the messages above.
		return true;
	}
}
