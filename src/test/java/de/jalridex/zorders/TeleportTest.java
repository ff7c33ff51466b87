/*
 * Checks the spawn and teleport commands. setspawn writes spawn.yml, and both /spawn and joining
 * send players there. tp, tphere and tppos move players at once, while tpa and tpahere send a
 * request that tpaccept carries out. Refusals are covered too: no spawn set yet, teleporting to
 * oneself, a request to oneself, and accepting after the requester has left.
 */
package de.jalridex.zorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class TeleportTest extends ServerTest {

	/**
	 * Compares text forms because Location has no equals of its own; world name, coordinates and
	 * facing must all match.
	 */
	private static void assertAt(Location expected, Player player) {
		assertEquals(expected.toString(), player.getLocation().toString());
	}

	@Test
	public void setspawnSavesTheSpotThatSpawnAndJoinTeleportTo() {
		Player alice = join("Alice", "zorders.setspawn", "zorders.spawn");
		// The spot is in the nether with non-zero yaw and pitch, so the saved world, coordinates
		// and facing can all be checked.
		Location spot = new Location(nether, 10.5, 70, -4, 90, 15);
		alice.teleport(spot);
		run(alice, "/setspawn");
		assertTrue(last(alice.getMessages()).contains("erfolgreich gesetzt"));
		YamlConfiguration file = YamlConfiguration.loadConfiguration(new File("plugins/zOrders/spawn.yml"));
		assertEquals("world_nether", file.getString("Spawn.world"));
		assertEquals(10.5, file.getDouble("Spawn.x"));
		assertEquals(-4, file.getDouble("Spawn.z"));
		assertEquals(90, file.getDouble("Spawn.yaw"));

		alice.teleport(new Location(world, 0, 0, 0, 0, 0));
		run(alice, "/spawn");
		assertAt(spot, alice);
		assertTrue(last(alice.getMessages()).contains("zum §a§oSpawn §7§oteleportiert"));

		// Bob joins after the spawn is set, and joining alone moves him there because
		// OnJoin.Teleport defaults to true.
		Player bob = join("Bob");
		assertAt(spot, bob);
	}

	@Test
	public void spawnAndJoinBeforeASpawnIsSet() {
		// Built by hand instead of with join, so the message sent on joining is kept and can be
		// checked.
		Player alice = new Player("Alice", new Location(world, 1, 2, 3, 0, 0), "zorders.spawn");
		server.join(alice);
		assertEquals(plugin.prefix + "§7§oEs wurde noch kein §a§oSpawn §7§ogesetzt!", last(alice.getMessages()));
		run(alice, "/spawn");
		assertEquals(plugin.prefix + "§7§oEs wurde noch kein §a§oSpawn §7§ogesetzt!", last(alice.getMessages()));
		assertAt(new Location(world, 1, 2, 3, 0, 0), alice);
	}

	@Test
	public void joinStaysWhereItIsWhenOnJoinTeleportIsOff() {
		Player alice = join("Alice", "zorders.setspawn");
		alice.teleport(new Location(nether, 5, 5, 5, 0, 0));
		run(alice, "/setspawn");
		// Turning the join teleport off in memory is enough; Bob stays at the spot join gives
		// every player.
		plugin.getConfig().set("zOrders.Default.Settings.OnJoin.Teleport", "false");
		Player bob = join("Bob");
		assertAt(new Location(world, 0, 64, 0, 0, 0), bob);
	}

	@Test
	public void tpTphereAndTpposMovePlayers() {
		Player alice = join("Alice", "zorders.tp", "zorders.tphere", "zorders.tppos");
		Player bob = join("Bob");
		bob.teleport(new Location(nether, 7, 8, 9, 0, 0));
		run(alice, "/tp Bob");
		assertAt(new Location(nether, 7, 8, 9, 0, 0), alice);
		assertAt(new Location(nether, 7, 8, 9, 0, 0), bob);
		assertEquals(plugin.prefix + "§7§oDu wurdest zum Spieler §a§oBob §7§oteleportiert.", last(alice.getMessages()));

		run(alice, "/tppos 100 65.5 -20");
		// tppos keeps the sender's world, the nether after the /tp above.
		assertAt(new Location(nether, 100, 65.5, -20, 0, 0), alice);
		run(alice, "/tppos 1 two 3");
		assertTrue(last(alice.getMessages()).contains("Bitte nutze"));

		bob.teleport(new Location(world, 3, 3, 3, 0, 0));
		run(alice, "/tphere Bob");
		// tphere brings Bob across worlds to Alice's current spot.
		assertAt(new Location(nether, 100, 65.5, -20, 0, 0), bob);
		assertEquals(plugin.prefix + "§7§oDer Spieler §a§oBob §7§owurde zu dir teleportiert.", last(alice.getMessages()));
	}

	@Test
	public void teleportingToYourselfIsRefused() {
		Player alice = join("Alice", "zorders.tp", "zorders.tphere");
		String self = plugin.prefix + "§7§oDu kannst dich nicht zu dir selber teleportiert.";
		run(alice, "/tp Alice");
		assertEquals(self, last(alice.getMessages()));
		run(alice, "/tphere Alice");
		assertEquals(self, last(alice.getMessages()));
		// Even with tphere free of permission checks, naming oneself gets the same refusal.
		freeCommands("tphere");
		Player bob = join("Bob");
		run(bob, "/tphere Bob");
		assertEquals(self, last(bob.getMessages()));
	}

	@Test
	public void tpaAndTpahereAreCarriedOutOnAccept() {
		Player alice = join("Alice", "zorders.tpa", "zorders.tpahere");
		Player bob = join("Bob", "zorders.tpaccept");
		bob.teleport(new Location(nether, 7, 8, 9, 0, 0));
		run(alice, "/tpa Bob");
		assertEquals(plugin.prefix + "§7§oDie Anfrage wurde an §a§oBob §7§overschickt.", last(alice.getMessages()));
		assertEquals(plugin.prefix + "§7§oDer Spieler §a§oAlice §7§omöchte sich zu dir teleportieren.", last(bob.getMessages()));
		// The request also sends Bob a chat component whose first extra part runs a command when
		// clicked; running its value must work as accepting.
		BaseComponent hint = bob.getComponents().get(0);
		ClickEvent click = hint.getExtra().get(0).getClickEvent();
		assertEquals(ClickEvent.Action.RUN_COMMAND, click.getAction());
		run(bob, click.getValue());
		assertAt(new Location(nether, 7, 8, 9, 0, 0), alice);
		assertAt(new Location(nether, 7, 8, 9, 0, 0), bob);

		alice.teleport(new Location(world, 1, 1, 1, 0, 0));
		run(alice, "/tpahere Bob");
		assertTrue(last(bob.getMessages()).contains("fragt ob du dich zu ihm teleportieren"));
		run(bob, "/tpaccept");
		// For tpahere the target moves to the requester, the reverse of tpa.
		assertAt(new Location(world, 1, 1, 1, 0, 0), bob);

		// Accepting removes the request, so a second tpaccept finds none.
		run(bob, "/tpaccept");
		assertEquals(plugin.prefix + "§7§oDu hast derzeit keine Anfrage!", last(bob.getMessages()));
	}

	@Test
	public void tpacceptDropsTheRequestOfAPlayerWhoLeft() {
		Player alice = join("Alice", "zorders.tpa");
		Player bob = join("Bob", "zorders.tpaccept");
		run(alice, "/tpa Bob");
		// Quitting only takes Alice off the online list, so tpaccept itself must notice she is
		// gone and then drop the request.
		server.quit(alice);
		run(bob, "/tpaccept");
		assertEquals(plugin.prefix + "§7§oDer Spieler ist nicht mehr Online!", last(bob.getMessages()));
		run(bob, "/tpaccept");
		assertTrue(last(bob.getMessages()).contains("keine Anfrage"));
	}

	@Test
	public void requestsToYourselfAreRefused() {
		Player alice = join("Alice", "zorders.tpa");
		run(alice, "/tpa Alice");
		assertTrue(last(alice.getMessages()).contains("nicht selbst eine anfrage"));
		// No clickable component is sent when the request is refused.
		assertTrue(alice.getComponents().isEmpty());
	}
}
