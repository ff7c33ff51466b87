/*
 * Checks plugin start-up and reload. It covers the config.yml written on enable, an executor bound
 * to every command in plugin.yml, and the console banners on enable and disable. It also checks
 * how saved or hand-edited values and the disabled and default command lists take effect after a
 * restart or a reload, and the 40-tick wait before a reload confirms.
 */
package de.jalridex.zorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class EnableTest extends ServerTest {

	@Test
	public void enableWritesConfigBindsCommandsAndPrintsBanners() {
		// Reads the file from disk rather than plugin.getConfig(), so these asserts prove enable
		// wrote the defaults out and did not just hold them in memory.
		YamlConfiguration file = YamlConfiguration.loadConfiguration(new File("plugins/zOrders/config.yml"));
		assertEquals("true", file.getString("zOrders.Default.Settings.OnJoin.Teleport"));
		assertEquals("BLOCK_ENDER_CHEST_OPEN", file.getString("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open"));
		assertEquals("&7&oDu wurdest zu der Position teleportiert.", file.getString("zOrders.Settings.*-Tppos-*.Commands.Messages.Teleport"));
		assertEquals(3, file.getStringList("zOrders.Disabled.Commands").size());
		assertEquals(3, file.getStringList("zOrders.Default.Commands").size());

		// Every command in plugin.yml must have an executor after enable; passing the name as the
		// failure message names any that lacks one.
		assertEquals(25, plugin.getDescription().getCommands().size());
		for (String name : plugin.getDescription().getCommands()) {
			assertNotNull(plugin.getCommand(name).getExecutor(), name);
		}

		List<String> console = server.getConsoleSender().getMessages();
		assertTrue(console.get(0).contains("Aktiviert"));
		assertTrue(console.contains("§fName des Plugin`s : §ezOrders"));
		assertTrue(console.contains("§fDeveloper des Plugin`s : §b" + plugin.getDescription().getAuthors()));
		assertTrue(console.contains("§fDie Version des Plugin`s : §e" + plugin.getDescription().getVersion()));
		// Clearing first lets get(0) below point at the disable banner instead of the enable one.
		console.clear();
		plugin.onDisable();
		assertTrue(console.get(0).contains("§cDeaktiviert"));
		assertTrue(console.contains("§fName des Plugin`s : §ezOrders"));
	}

	@Test
	public void userValuesSurviveARestart() throws Exception {
		// Changes a value in memory and saves it, then restarts on the same plugins folder: the
		// new plugin must read the saved file, not write the defaults over it.
		plugin.getConfig().set("zOrders.Default.Settings.Messages.NoPerm", "&cNein");
		plugin.saveConfig();
		restart();
		Player bob = join("Bob");
		run(bob, "/heal");
		// get(0) is the reply to /heal because join clears whatever the player got on joining.
		assertEquals(plugin.prefix + "§cNein", bob.getMessages().get(0));
		assertEquals(3, plugin.getConfig().getStringList("zOrders.Disabled.Commands").size());
	}

	@Test
	public void disabledCommandsAreNotBound() throws Exception {
		plugin.getConfig().set("zOrders.Disabled.Commands", Arrays.asList("craft", "Feed"));
		plugin.saveConfig();
		restart();
		assertNull(plugin.getCommand("craft").getExecutor());
		assertNull(plugin.getCommand("feed").getExecutor());
		assertNotNull(plugin.getCommand("workbench").getExecutor());

		Player alice = join("Alice", "zorders.*");
		run(alice, "/craft");
		assertNull(alice.getOpenInventory());
		run(alice, "/workbench");
		assertEquals("WORKBENCH", alice.getOpenInventory().getType());
	}

	@Test
	public void defaultCommandsNeedNoPermission() {
		Player bob = join("Bob");
		bob.setHealth(3);
		run(bob, "/heal");
		assertEquals(3, bob.getHealth());
		assertTrue(bob.getMessages().get(0).contains("keine Berechtigung"));

		// Listing heal under the default commands in memory, without a restart, is enough for the
		// next /heal to skip the permission check.
		freeCommands("heal");
		run(bob, "/heal");
		assertEquals(20, bob.getHealth());
		assertTrue(last(bob.getMessages()).contains("vollständig geheilt"));
	}

	@Test
	public void consoleReloadReadsTheEditedFileAndConfirmsAfter40Ticks() throws Exception {
		YamlConfiguration file = YamlConfiguration.loadConfiguration(new File("plugins/zOrders/config.yml"));
		// Edits the file on disk behind the running plugin, so only a reload that reads the file
		// again can pick up the new message.
		file.set("zOrders.Default.Settings.Messages.NoPerm", "&cVerboten");
		file.save(new File("plugins/zOrders/config.yml"));
		List<String> console = server.getConsoleSender().getMessages();
		console.clear();

		run(server.getConsoleSender(), "zreload");
		assertEquals(plugin.consoleprefix + "§fDie Config wird neugeladen...", last(console));
		// After 39 ticks the console still holds only the first line; the confirmation arrives on
		// the 40th tick.
		server.tick(39);
		assertEquals(1, console.size());
		server.tick(1);
		assertEquals(plugin.consoleprefix + "§fDie Config wurde erfolgreich neugeladen!", last(console));

		Player bob = join("Bob");
		run(bob, "/heal");
		assertEquals(plugin.prefix + "§cVerboten", bob.getMessages().get(0));

		run(server.getConsoleSender(), "zreload now");
		assertTrue(last(console).contains("Falsche nutzung"));
	}

	@Test
	public void playerReloadNeedsPermissionAndConfirmsWithSound() {
		Player bob = join("Bob");
		run(bob, "/zreload");
		assertTrue(last(bob.getMessages()).contains("keine Berechtigung"));

		Player alice = join("Alice", "zorders.reload");
		run(alice, "/zreload");
		server.tick(40);
		assertTrue(last(alice.getMessages()).contains("erfolgreich neugeladen"));
		assertEquals(1, alice.getSounds().size());
	}
}
