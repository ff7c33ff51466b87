/*
 * Checks the commands that act on a player: feed, heal, gamemode, gm and suicide. Each works on
 * the sender, or with the .other permission on a named player, and from the console on a named
 * player only. It also checks the replies for unknown names, wrong argument counts and missing
 * permissions, including the shared not-found reply of tpa and tp.
 */
package de.jalridex.zorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class PlayerCommandsTest extends ServerTest {

	@Test
	public void feedFillsTheFoodOfSenderOrTarget() {
		Player alice = join("Alice", "zorders.feed", "zorders.feed.other");
		Player bob = join("Bob");
		// Starting below 20, the full level, makes each fill visible.
		alice.setFoodLevel(2);
		bob.setFoodLevel(3);
		run(alice, "/feed");
		assertEquals(20, alice.getFoodLevel());
		assertEquals(plugin.prefix + "§7§oDein Hunger wurde vollständig gestillt.", last(alice.getMessages()));

		run(alice, "/feed Bob");
		assertEquals(20, bob.getFoodLevel());
		assertEquals(plugin.prefix + "§7§oDer Hunger von §a§oBob §7§owurde gestillt.", last(alice.getMessages()));
		assertEquals(plugin.prefix + "§7§oDein Hunger wurde von §a§oAlice §7§ovollständig gestillt.", last(bob.getMessages()));
	}

	@Test
	public void consoleFeedsANamedPlayer() {
		Player bob = join("Bob");
		bob.setFoodLevel(3);
		List<String> console = server.getConsoleSender().getMessages();
		run(server.getConsoleSender(), "feed Bob");
		assertEquals(20, bob.getFoodLevel());
		assertEquals(plugin.consoleprefix + "§fDer Hunger von §aBob §fwurde gestillt.", last(console));
		// From the console, the target's notice names the sender as Console.
		assertTrue(last(bob.getMessages()).contains("von §a§oConsole"));

		// The console has no food of its own, so feed without a name is a usage error, and an
		// unknown name is echoed back in the reply.
		run(server.getConsoleSender(), "feed");
		assertTrue(last(console).contains("Falsche nutzung"));
		run(server.getConsoleSender(), "feed Nobody");
		assertEquals(plugin.consoleprefix + "§fDer Spieler §aNobody §fkonnte nicht gefunden werden!", last(console));
	}

	@Test
	public void healSetsTheHealthOfSenderOrTarget() {
		Player alice = join("Alice", "zorders.heal", "zorders.heal.other");
		Player bob = join("Bob");
		alice.setHealth(4);
		bob.setHealth(5);
		run(alice, "/heal");
		assertEquals(20, alice.getHealth());
		assertEquals(plugin.prefix + "§7§oDeine Leben wurde vollständig geheilt.", last(alice.getMessages()));

		run(alice, "/heal Bob");
		assertEquals(20, bob.getHealth());
		assertEquals(plugin.prefix + "§7§oDie Leben von §a§oBob §7§owurde geheilt.", last(alice.getMessages()));
		assertEquals(plugin.prefix + "§7§oDeine Leben wurde von §a§oAlice §7§ovollständig geheilt.", last(bob.getMessages()));

		bob.setHealth(5);
		// The console needs no permission to heal a named player.
		run(server.getConsoleSender(), "heal Bob");
		assertEquals(20, bob.getHealth());
		assertEquals(plugin.consoleprefix + "§fDie Leben von §aBob §fwurde geheilt.", last(server.getConsoleSender().getMessages()));
	}

	@Test
	public void actingOnAnotherPlayerNeedsTheOtherPermission() {
		// Alice holds heal and gm but not their .other nodes; Bob holds only feed.other, which
		// does not cover feeding himself.
		Player alice = join("Alice", "zorders.heal", "zorders.gm");
		Player bob = join("Bob", "zorders.feed.other");
		bob.setHealth(5);
		run(alice, "/heal Bob");
		assertEquals(5, bob.getHealth());
		assertTrue(last(alice.getMessages()).contains("keine Berechtigung"));
		// gm 1 would give Creative; Bob staying in Survival shows the refusal came before any
		// change.
		run(alice, "/gm 1 Bob");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertTrue(last(alice.getMessages()).contains("keine Berechtigung"));

		bob.setFoodLevel(3);
		run(bob, "/feed");
		assertEquals(3, bob.getFoodLevel());
		assertTrue(last(bob.getMessages()).contains("keine Berechtigung"));
	}

	@Test
	public void unknownPlayersAreNamedInTheAnswer() {
		Player alice = join("Alice", "zorders.*");
		// heal, tpa and tp share one not-found reply with the unknown name echoed back.
		run(alice, "/heal Nobody");
		assertEquals(plugin.prefix + "§7§oDer Spieler §a§oNobody §7§okonnte nicht gefunden werden!", last(alice.getMessages()));
		run(alice, "/tpa Nobody");
		assertEquals(plugin.prefix + "§7§oDer Spieler §a§oNobody §7§okonnte nicht gefunden werden!", last(alice.getMessages()));
		run(alice, "/tp Nobody");
		assertEquals(plugin.prefix + "§7§oDer Spieler §a§oNobody §7§okonnte nicht gefunden werden!", last(alice.getMessages()));
	}

	@Test
	public void wrongArgumentCountsGetTheUsage() {
		Player alice = join("Alice", "zorders.*");
		// Each command has its own usage text: heal takes at most one name, gm needs a mode,
		// tpaccept takes no argument and tppos needs three numbers, so two is too few.
		run(alice, "/heal Bob Carl");
		assertEquals(plugin.prefix + "§7§oBitte nutze: §a§o/heal <Spieler>", last(alice.getMessages()));
		run(alice, "/gm");
		assertEquals(plugin.prefix + "§7§oBitte nutze: §a§o/gm <0 / 1 / 2 / 3> <Spieler>", last(alice.getMessages()));
		run(alice, "/tpaccept now");
		assertEquals(plugin.prefix + "§7§oBitte nutze: §a§o/tpaccept", last(alice.getMessages()));
		run(alice, "/tppos 1 2");
		assertEquals(plugin.prefix + "§7§oBitte nutze: §a§o/tppos<X, Y, Z>", last(alice.getMessages()));
	}

	@Test
	public void gamemodeSetsTheModeOfSenderOrTarget() {
		Player alice = join("Alice", "zorders.gamemode", "zorders.gamemode.other");
		Player bob = join("Bob");
		// As the asserts show, 1 maps to Creative, 3 to Spectator and 2 to Adventure, and the
		// reply names the mode in brackets.
		run(alice, "/gamemode 1");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(plugin.prefix + "§7§oDu bist nun im Gamemode §8§o[§a§oCreative§8§o]§7§o.", last(alice.getMessages()));

		run(alice, "/gamemode 3 Bob");
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		assertEquals(plugin.prefix + "§7§oDer Gamemode des Spielers §a§oBob §7§owurde geändert.", last(alice.getMessages()));
		assertTrue(last(bob.getMessages()).contains("Dein Gamemode wurde in"));

		// 7 is no mode, so the usage is sent and the mode from the last valid call stays.
		run(alice, "/gamemode 7");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertTrue(last(alice.getMessages()).contains("Bitte nutze"));

		run(server.getConsoleSender(), "gm 2 Bob");
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		assertEquals(plugin.consoleprefix + "§fDer Gamemode des Spielers §aBob §fwurde geändert.", last(server.getConsoleSender().getMessages()));
	}

	@Test
	public void gmIsItsOwnCommand() {
		// gm is checked against its own zorders.gm permission, not zorders.gamemode.
		Player alice = join("Alice", "zorders.gm");
		run(alice, "/gm 2");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertTrue(last(alice.getMessages()).contains("Adventure"));
	}

	@Test
	public void suicideKillsThePlayer() {
		Player alice = join("Alice", "zorders.suicide");
		run(alice, "/suicide");
		assertEquals(0, alice.getHealth());
		assertEquals(plugin.prefix + "§7§oDu hast dich soeben umgebracht.", last(alice.getMessages()));
	}
}
