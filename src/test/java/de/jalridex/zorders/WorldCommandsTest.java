/*
 * Checks time and weather. A player changes their own world or a named one, the console must name
 * a world, unknown world names are reported, and both commands need their permission.
 */
package de.jalridex.zorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class WorldCommandsTest extends ServerTest {

	@Test
	public void timeSetsDayOrNightInTheOwnOrANamedWorld() {
		Player alice = join("Alice", "zorders.time");
		run(alice, "/time night");
		// night sets 15000 and day 5000; the second call leaves the overworld at 15000, so only
		// the named world changes.
		assertEquals(15000, world.getTime());
		assertEquals(plugin.prefix + "§7§oDie Zeit in der Welt §a§oworld §7§owurde geändert.", last(alice.getMessages()));
		run(alice, "/time day world_nether");
		assertEquals(5000, nether.getTime());
		assertEquals(15000, world.getTime());

		run(alice, "/time day nowhere");
		assertEquals(plugin.prefix + "§7§oDie Welt §a§onowhere §7§ogibt es auf dem Server nicht!", last(alice.getMessages()));
	}

	@Test
	public void consoleTimeNeedsAWorld() {
		List<String> console = server.getConsoleSender().getMessages();
		run(server.getConsoleSender(), "time night world_nether");
		assertEquals(15000, nether.getTime());
		assertEquals(plugin.consoleprefix + "§fDie Zeit in der Welt §aworld_nether §fwurde geändert!", last(console));
		// Without a world name the console gets the usage reply, since it stands in no world.
		run(server.getConsoleSender(), "time day");
		assertTrue(last(console).contains("Falsche nutzung"));
		run(server.getConsoleSender(), "time day nowhere");
		assertEquals(plugin.consoleprefix + "§fDie Welt §anowhere §fgibt es auf dem Server nicht!", last(console));
	}

	@Test
	public void weatherSetsStormAndThunder() {
		Player alice = join("Alice", "zorders.weather");
		// storm sets both storm and thunder, rain sets storm without thunder, and sun clears the
		// storm.
		run(alice, "/weather storm");
		assertTrue(world.hasStorm());
		assertTrue(world.isThundering());
		assertEquals(plugin.prefix + "§7§oDas Wetter in der Welt §a§oworld §7§owurde geändert.", last(alice.getMessages()));
		run(alice, "/weather rain");
		assertTrue(world.hasStorm());
		assertFalse(world.isThundering());
		run(alice, "/weather sun");
		assertFalse(world.hasStorm());

		run(alice, "/weather storm world_nether");
		assertTrue(nether.isThundering());
		run(alice, "/weather storm nowhere");
		assertEquals(plugin.prefix + "§7§oDie Welt §a§onowhere §7§ogibt es auf dem Server nicht!", last(alice.getMessages()));
	}

	@Test
	public void consoleWeatherNeedsAWorld() {
		List<String> console = server.getConsoleSender().getMessages();
		run(server.getConsoleSender(), "weather rain world_nether");
		assertTrue(nether.hasStorm());
		assertEquals(plugin.consoleprefix + "§fDas Wetter in der Welt §aworld_nether §fwurde geändert!", last(console));
		run(server.getConsoleSender(), "weather rain");
		// Without a world the console gets the usage reply and then one more line, so the usage is
		// the second-to-last message.
		assertTrue(console.get(console.size() - 2).contains("Falsche nutzung"));
		run(server.getConsoleSender(), "weather rain nowhere");
		assertTrue(last(console).contains("gibt es auf dem Server nicht"));
	}

	@Test
	public void worldCommandsNeedPermission() {
		Player bob = join("Bob");
		run(bob, "/weather storm");
		// A refused storm leaves the weather clear and the time at its starting 0.
		assertFalse(world.hasStorm());
		assertTrue(last(bob.getMessages()).contains("keine Berechtigung"));
		run(bob, "/time night");
		assertEquals(0, world.getTime());
	}
}
