// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The running server: its worlds, its online players, the console, the plugin's commands, the
 * listeners and the scheduler. Creating one makes it the server that Bukkit hands out.
 */
public class Server {

	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public Server() {
		Bukkit.setServer(this);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Takes a bare name, unlike Bukkit, whose createWorld takes a WorldCreator and loads or
	 * generates the world.
	 */
	public World createWorld(String name) {
		World world = new World(name);
		worlds.put(name.toLowerCase(), world);
		return world;
	}

	public World getWorld(String name) {
		return worlds.get(name.toLowerCase());
	}

	public List<Player> getOnlinePlayers() {
		// Returns the live list, unlike Bukkit, whose online-player collection callers cannot
		// change.
		return players;
	}

	/**
	 * The online player of that name, ignoring case, else the one whose name starts with it and is
	 * the shortest such name.
	 */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public Player getPlayer(UUID id) {
		for (Player player : players) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void quit(Player player) {
		// Only removes the player; no quit event is fired, unlike a Bukkit server.
		players.remove(player);
	}

	/**
	 * Loads plugin.yml from the class path, creates its main class with its data folder
	 * plugins/&lt;name&gt; under the working folder, binds its commands and enables it.
	 */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		InputStream stream = Server.class.getClassLoader().getResourceAsStream("plugin.yml");
		if (stream == null) {
			throw new IllegalStateException("plugin.yml is not on the class path");
		}
		PluginDescriptionFile description = new PluginDescriptionFile(stream);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File("plugins", description.getName()));
		for (String name : description.getCommands()) {
			commands.put(name.toLowerCase(), plugin.getCommand(name));
		}
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Runs a command line as the sender would type it, with or without the leading slash. Returns
	 * false for an unknown command or one with no executor bound.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		String[] args = new String[parts.length - 1];
		System.arraycopy(parts, 1, args, 0, args.length);
		return command.execute(sender, parts[0], args);
	}

	/**
	 * The scheduler runs only when a test calls this, unlike a Bukkit server, which ticks on its
	 * own about twenty times a second.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}
}
