/*
 * Opens a crafting table window for the calling player when the command is given with no
 * arguments. As with the weather command, the config list "zOrders.Default.Commands" decides
 * whether the permission check is skipped, and the two branches are otherwise identical. Optional
 * sound and chat text come from keys under "zOrders.Settings.*-Workbench-*.Commands". The console
 * only gets a message that players alone may use the command.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Workbench implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if ((sender instanceof Player))
    {
      Player p = (Player)sender;
      List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
      // Only the spellings "workbench" and "Workbench" in the list skip the permission check.
      if (!defaultCommands.contains("workbench") && !defaultCommands.contains("Workbench"))
      {
        // Any one of three nodes is enough: "zorders.workbench", "zorders.craft" or the wildcard
        // "zorders.*".
        if (!p.hasPermission("zorders.workbench") && !p.hasPermission("zorders.craft") && !p.hasPermission("zorders.*"))
        {
          p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
        }
        else if (args.length == 0)
        {
          // Passing true for force opens the crafting view even though no crafting table block
          // stands at the player's location.
          p.openWorkbench(p.getLocation(), true);
          // The Enable value must be present and equal "true" ignoring case; the Open sound name
          // must match a Sound constant or valueOf throws.
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
            p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Open")), 10.0F, 8.0F);
          }
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
            p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Open").replaceAll("&", "§"));
          }
        }
        else
        {
          // Any argument at all is rejected with a usage line that shows only the typed label.
          p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
        }
      }
      else if (args.length == 0)
      {
        // Same handling as above, reached when the default list contains the command, so no
        // permission is needed.
        p.openWorkbench(p.getLocation(), true);
        if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
          p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Sound.Open")), 10.0F, 8.0F);
        }
        if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
          p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Workbench-*.Commands.Messages.Open").replaceAll("&", "§"));
        }
      }
      else
      {
        p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
      }
    }
    else {
      // The console has no inventory view to open, so it only gets this notice.
      sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
    }
    // Always true, so Bukkit never adds its own usage text for this command.
    return true;
  }
}
