/*
 * Handles a weather command that sets one world to clear, rain or thunderstorm. A player either
 * changes their own current world (one argument) or a world named by the second argument. The
 * console must always name the world. For players, the config list "zOrders.Default.Commands"
 * decides whether a permission is needed: if it lists the command, the permission check is skipped
 * and an identical copy of the argument handling runs. Sounds and chat text come from config keys
 * under "zOrders.Settings.*-Weather-*.Commands", while the console only gets fixed German texts
 * and never a sound.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor
{
  /**
   * Returns true on every path except a console call with the wrong argument count, so Bukkit only
   * adds its own usage text in that one case.
   */
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    // Players and the console are handled apart because only a player has a current world, a
    // location for the sound and permissions checked here.
    if ((sender instanceof Player))
    {
      Player p = (Player)sender;
      // The list holds command names that every player may use; getStringList gives an empty list
      // when the key is missing, which makes the permission check apply.
      List<String> defaultCommands = zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands");
      // Only the exact spellings "Weather" and "weather" count, so an entry such as "WEATHER"
      // still leaves the command behind the permission check.
      if (!defaultCommands.contains("Weather") && !defaultCommands.contains("weather"))
      {
        // Either the specific node or the wildcard node "zorders.*" is enough; without both the
        // player only gets the NoPerm text and nothing changes.
        if (!p.hasPermission("zorders.weather") && !p.hasPermission("zorders.*"))
        {
          // replaceAll treats "&" as a regex, but it has no special meaning there, so every "&" in
          // the config text becomes the "§" formatting sign, e.g. "&cNo" becomes "§cNo".
          p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
        }
        else if (args.length == 1)
        {
          // The weather word is matched ignoring case, so "SUN", "Sun" and "sun" all work.
          if (args[0].equalsIgnoreCase("sun"))
          {
            // Clear weather only ends the storm; the thunder flag is left as it was.
            p.getWorld().setStorm(false);
            // The switch is stored as text and compared with "true" ignoring case, so the key must
            // be present in the config, because the result is used without a null check.
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
              // Sound.valueOf needs the exact name of a Sound constant, otherwise it throws
              // IllegalArgumentException; the sound is played only to the caller, at their own
              // location, with volume 10 and pitch 8.
              p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
            }
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
              // After the "&" to "§" swap, "%world" is replaced by the world's name, e.g.
              // "&aWetter in %world" in a world named "farm" gives "§aWetter in farm".
              p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
            }
          }
          else if (args[0].equalsIgnoreCase("rain"))
          {
            // Rain sets the storm and explicitly turns thunder off, so switching from a
            // thunderstorm to rain really stops the thunder.
            p.getWorld().setStorm(true);
            p.getWorld().setThundering(false);
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
              p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
            }
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
              p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
            }
          }
          else if (args[0].equalsIgnoreCase("storm"))
          {
            // A thunderstorm needs both flags; thunder without a storm would not show as a
            // thunderstorm.
            p.getWorld().setStorm(true);
            p.getWorld().setThundering(true);
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
              p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
            }
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
              p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
            }
          }
          else
          {
            // The label is the name or alias the player typed, so the usage line repeats it as
            // entered.
            p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Sun / Rain / Storm> <Welt>");
          }
        }
        else if (args.length == 2)
        {
          // With two arguments the first is the weather word and the second a world name.
          String worldname = args[1];
          // Bukkit.getWorld returns null when no loaded world has that name, which leads to the
          // NoWorld text below.
          World world = Bukkit.getWorld(worldname);
          if (world != null)
          {
            if (args[0].equalsIgnoreCase("sun"))
            {
              // The named world changes, but the sound still plays at the caller's position, and
              // "%world" is filled from world.getName() instead of the typed argument.
              world.setStorm(false);
              if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
              }
              if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", world.getName()));
              }
            }
            else if (args[0].equalsIgnoreCase("rain"))
            {
              world.setStorm(true);
              world.setThundering(false);
              if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
              }
              if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", world.getName()));
              }
            }
            else if (args[0].equalsIgnoreCase("storm"))
            {
              world.setStorm(true);
              world.setThundering(true);
              if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
                p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
              }
              if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", world.getName()));
              }
            }
            else
            {
              p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Sun / Rain / Storm> <Welt>");
            }
          }
          else {
            // Here "%world" is filled with the typed name, since there is no world object to read
            // a name from.
            p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.NoWorld").replaceAll("&", "§").replace("%world", worldname));
          }
        }
        else
        {
          // Reached with no arguments or more than two.
          p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Sun / Rain / Storm> <Welt>");
        }
      }
      else if (args.length == 1)
      {
        // This branch repeats the handling above without the permission check; it is reached only
        // when the default command list contains the command.
        if (args[0].equalsIgnoreCase("sun"))
        {
          p.getWorld().setStorm(false);
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
            p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
          }
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
            p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
          }
        }
        else if (args[0].equalsIgnoreCase("rain"))
        {
          p.getWorld().setStorm(true);
          p.getWorld().setThundering(false);
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
            p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
          }
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
            p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
          }
        }
        else if (args[0].equalsIgnoreCase("storm"))
        {
          p.getWorld().setStorm(true);
          p.getWorld().setThundering(true);
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
            p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
          }
          if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
            p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", p.getWorld().getName()));
          }
        }
        else
        {
          p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Sun / Rain / Storm> <Welt>");
        }
      }
      else if (args.length == 2)
      {
        // Same world lookup as in the permission-checked branch; a name that matches no loaded
        // world ends in the NoWorld text.
        String worldname = args[1];
        World world = Bukkit.getWorld(worldname);
        if (world != null)
        {
          if (args[0].equalsIgnoreCase("sun"))
          {
            world.setStorm(false);
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
              p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
            }
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
              p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", world.getName()));
            }
          }
          else if (args[0].equalsIgnoreCase("rain"))
          {
            world.setStorm(true);
            world.setThundering(false);
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
              p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
            }
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
              p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", world.getName()));
            }
          }
          else if (args[0].equalsIgnoreCase("storm"))
          {
            world.setStorm(true);
            world.setThundering(true);
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Enable").equalsIgnoreCase("true")) {
              p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Sound.Weather")), 10.0F, 8.0F);
            }
            if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
              p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange").replaceAll("&", "§").replace("%world", world.getName()));
            }
          }
          else
          {
            p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Sun / Rain / Storm> <Welt>");
          }
        }
        else {
          // Same NoWorld text as in the permission-checked branch, with the typed name in place of
          // "%world".
          p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.NoWorld").replaceAll("&", "§").replace("%world", worldname));
        }
      }
      else
      {
        // No arguments or more than two: only the usage text is sent.
        p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label + " <Sun / Rain / Storm> <Welt>");
      }
    }
	else {
		// The console has no own world, so both the weather type and the world name are required
		if (args.length != 2) {
			// Returning false right after this makes Bukkit also print the command's usage from
			// the plugin description, so the console sees two hints.
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label + " §8<§aSun / Rain / Storm§8> §8<§aWeltname§8>");
			return false;
		}
		String worldname = args[1];
		// The world is looked up by the typed name; when no loaded world matches, the console gets
		// a fixed text, not the NoWorld config message.
		World world = Bukkit.getWorld(worldname);
		if (world != null)
		{
		  if (args[0].equalsIgnoreCase("sun"))
		  {
			  // The console plays no sound, but the same Messages.Enable switch as for players
			  // decides whether it gets a confirmation.
			  world.setStorm(false);
			  if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
				  // The confirmation shows args[1] as typed, not world.getName().
				  sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDas Wetter in der Welt §a" + args[1] + " §fwurde geändert!");
			  }
			  
		  }
		  else if (args[0].equalsIgnoreCase("rain"))
		  {
			  world.setStorm(true);
			  world.setThundering(false);
			  if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
				  sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDas Wetter in der Welt §a" + args[1] + " §fwurde geändert!");
			  }
			  
		  }
		  else if (args[0].equalsIgnoreCase("storm"))
		  {
			  world.setStorm(true);
			  world.setThundering(true);
			  if (zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Weather-*.Commands.Messages.Enable").equalsIgnoreCase("true")) {
				  sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDas Wetter in der Welt §a" + args[1] + " §fwurde geändert!");
			  }
			  
		  }
		  else
		  {
			  // An unknown weather word from the console gives the same usage text, but no usage
			  // output from Bukkit, because the method ends with true below.
			  sender.sendMessage(zOrders.getInstance().consoleprefix + "§fFalsche nutzung des Commands: §8/§a" + label + " §8<§aSun / Rain / Storm§8> §8<§aWeltname§8>");
		  }
		}
		else {
			// Fixed German text with the typed world name; this case still returns true.
			sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDie Welt §a" + worldname + " §fgibt es auf dem Server nicht!");
		}
    }
    // Covers all player paths, including permission failures and usage hints, because these
    // already send their own text.
    return true;
  }
}
