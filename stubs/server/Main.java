// Example server for trying zOrders by hand: it does the Minecraft server's part on the Bukkit
// API stand-in. It loads plugin.yml, enables the plug-in and takes one line at a time:
//   join <player> [permission ...]     a player joins holding these permissions
//   quit <player>
//   cmd <player|console> <command line> a player or the console types a command
//   hand <player> <material> [damage]  a player holds a new item in hand
//   fill <player>                      every storage slot of the player's inventory is filled
//   click <player>                     a click in the inventory the player has open
//   close <player>                     the player closes the inventory it has open
//   tick <n>                           n server ticks pass
//   show <player|world>                the state of a player or a world
// End of input disables the plug-in.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

	private static PrintStream out;

	public static void main(String[] arguments) throws Exception {
		out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server();
		World world = server.createWorld("world");
		server.createWorld("world_nether");
		JavaPlugin plugin = server.loadPlugin();
		flush(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				continue;
			}
			try {
				run(server, world, words, line.trim());
			} catch (RuntimeException e) {
				out.println("! " + e);
			}
			flush(server);
		}
		// Only onDisable runs; the server also cancels the plug-in's tasks and unregisters its
		// listeners.
		plugin.onDisable();
		flush(server);
	}

	private static void run(Server server, World world, String[] words, String line) {
		Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
		if (words[0].equals("join")) {
			server.join(new Player(words[1], new Location(world, 0, 64, 0, 0, 0), Arrays.copyOfRange(words, 2, words.length)));
		} else if (words[0].equals("tick")) {
			server.tick(Integer.parseInt(words[1]));
		} else if (words[0].equals("show") && server.getWorld(words[1]) != null) {
			World shown = server.getWorld(words[1]);
			out.println("= " + shown.getName() + ": time " + shown.getTime() + ", storm " + shown.hasStorm() + ", thunder " + shown.isThundering() + ", drops " + shown.getDrops());
		} else if (words[0].equals("cmd") && words[1].equalsIgnoreCase("console")) {
			dispatch(server, server.getConsoleSender(), line.split(" +", 3)[2]);
		} else if (player == null) {
			out.println("! unknown line or player: " + line);
		} else if (words[0].equals("quit")) {
			server.quit(player);
		} else if (words[0].equals("cmd")) {
			dispatch(server, player, line.split(" +", 3)[2]);
		} else if (words[0].equals("hand")) {
			player.setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), 1, words.length > 3 ? Short.parseShort(words[3]) : 0));
		} else if (words[0].equals("fill")) {
			while (player.getInventory().firstEmpty() != -1) {
				player.getInventory().addItem(new ItemStack(Material.STONE, 64, (short) 0));
			}
		} else if (words[0].equals("click")) {
			InventoryClickEvent event = new InventoryClickEvent(player);
			server.getPluginManager().callEvent(event);
			out.println("= click by " + player.getName() + (event.isCancelled() ? " cancelled" : " allowed"));
		} else if (words[0].equals("close")) {
			player.closeInventory();
		} else if (words[0].equals("show")) {
			out.println("= " + player.getName() + ": at " + player.getLocation() + ", health " + player.getHealth() + ", food " + player.getFoodLevel() + ", " + player.getGameMode());
			out.println("= hand " + player.getItemInHand() + ", helmet " + player.getInventory().getHelmet());
			List<ItemStack> items = new ArrayList<ItemStack>(Arrays.asList(player.getInventory().getContents()));
			items.removeAll(Collections.singleton(null));
			out.println("= inventory " + items);
			out.println("= open " + (player.getOpenInventory() == null ? "nothing" : player.getOpenInventory().getType()));
		} else {
			out.println("! unknown line: " + line);
		}
	}

	private static void dispatch(Server server, CommandSender sender, String commandLine) {
		if (!server.dispatchCommand(sender, commandLine)) {
			out.println("= /" + commandLine.replaceFirst("^/", "") + " ran no executor");
		}
	}

	/**
	 * Prints what each receiver got since the last call, colour codes left out.
	 */
	private static void flush(Server server) {
		for (String message : server.getConsoleSender().getMessages()) {
			out.println("[console] " + message.replaceAll("§.", ""));
		}
		server.getConsoleSender().getMessages().clear();
		for (Player player : server.getOnlinePlayers()) {
			for (String message : player.getMessages()) {
				out.println("[" + player.getName() + "] " + message.replaceAll("§.", ""));
			}
			for (BaseComponent component : player.getComponents()) {
				out.println("[" + player.getName() + "] " + component.toPlainText().replaceAll("§.", ""));
				for (BaseComponent extra : component.getExtra() == null ? new ArrayList<BaseComponent>() : component.getExtra()) {
					if (extra.getClickEvent() != null) {
						out.println("[" + player.getName() + "]   click on '" + extra.toPlainText().replaceAll("§.", "").trim() + "' runs " + extra.getClickEvent().getValue());
					}
				}
			}
			for (Sound sound : player.getSounds()) {
				out.println("[" + player.getName() + "] sound " + sound);
			}
			player.getMessages().clear();
			player.getComponents().clear();
			player.getSounds().clear();
		}
	}
}
