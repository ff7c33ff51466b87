/*
 * Base class for every test. Before each test it wipes the plugins folder and the plugin's static
 * maps, then starts a new server and plugin. Its helpers let a test join players with given
 * permissions, run command lines, free commands from permission checks and read the last message a
 * sender got.
 */
package de.jalridex.zorders;

import de.jalridex.zorders.commands.Setspawn;
import de.jalridex.zorders.main.zOrders;
import de.jalridex.zorders.utils.zOrdersFiles;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the two worlds and enables zOrders from plugin.yml, in a fresh
 * plugins/ folder, before every test.
 */
public abstract class ServerTest {

	protected Server server;
	protected World world;
	protected World nether;
	protected zOrders plugin;

	@BeforeEach
	public void startServer() throws Exception {
		// Deleting first makes each test start from the plugin's defaults; the static maps are
		// cleared by hand because they outlive the old server.
		delete(new File("plugins"));
		zOrdersFiles.ecmodify.clear();
		zOrdersFiles.invmodify.clear();
		zOrdersFiles.tpRequest.clear();
		zOrdersFiles.tpType.clear();
		restart();
		// spawn.yml is read once per class load, so each test starts from the empty file
		Setspawn.cfg = YamlConfiguration.loadConfiguration(Setspawn.file);
	}

	/**
	 * Starts a new server on the same plugins/ folder, as a restart does.
	 */
	protected void restart() throws Exception {
		server = new Server();
		world = server.createWorld("world");
		nether = server.createWorld("world_nether");
		plugin = (zOrders) server.loadPlugin();
	}

	protected Player join(String name, String... permissions) {
		// Every player joins at 0, 64, 0 in the overworld with yaw and pitch 0, the spot tests
		// compare against.
		Player player = new Player(name, new Location(world, 0, 64, 0, 0, 0), permissions);
		server.join(player);
		// Drops whatever joining produced, so get(0) is the first reply to the test's own command.
		player.getMessages().clear();
		return player;
	}

	protected void run(CommandSender sender, String commandLine) {
		server.dispatchCommand(sender, commandLine);
	}

	/**
	 * Lists commands under zOrders.Default.Commands, as an admin does in config.yml.
	 */
	protected void freeCommands(String... names) {
		// Changes only the config in memory and not the file, so a restart or a reload from disk
		// undoes it.
		plugin.getConfig().set("zOrders.Default.Commands", Arrays.asList(names));
	}

	protected static String last(List<String> messages) {
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
