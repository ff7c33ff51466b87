/*
 * Checks the inventory commands: craft and workbench opening a bench, ec and enderchest opening
 * one's own ender chest or, with the other permission, another player's, then invsee and inv, hat,
 * repair and skull. It also checks that the console is refused player-only commands. Clicks made
 * while viewing another player's inventory or ender chest must be cancelled unless the viewer
 * holds the matching modify permission, and only until that inventory is closed.
 */
package de.jalridex.zorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

public class InventoryCommandsTest extends ServerTest {

	/**
	 * Fires a bare click for the player through the plugin manager and reports whether a listener
	 * cancelled it; the event carries no slot or item, so only who clicks decides the result.
	 */
	private boolean click(Player player) {
		InventoryClickEvent event = new InventoryClickEvent(player);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void craftOpensAWorkbench() {
		Player alice = join("Alice", "zorders.craft");
		run(alice, "/craft");
		assertEquals("WORKBENCH", alice.getOpenInventory().getType());
		assertEquals(Sound.BLOCK_CHEST_OPEN, alice.getSounds().get(0));
		assertEquals(plugin.prefix + "§7§oDir wird eine Werkbank geöffnet.", last(alice.getMessages()));

		Player bob = join("Bob", "zorders.workbench");
		run(bob, "/workbench");
		assertEquals("WORKBENCH", bob.getOpenInventory().getType());
	}

	@Test
	public void playerOnlyCommandsRefuseTheConsole() {
		run(server.getConsoleSender(), "craft");
		// The refusal names the command typed, /craft here and /tp below, so each player-only
		// command reports its own name.
		assertEquals(plugin.consoleprefix + "§fDen Command §a/craft §fkönnen nur Spieler nutzen!", last(server.getConsoleSender().getMessages()));
		run(server.getConsoleSender(), "tp Bob");
		assertEquals(plugin.consoleprefix + "§fDen Command §a/tp §fkönnen nur Spieler nutzen!", last(server.getConsoleSender().getMessages()));
	}

	@Test
	public void enderChestOpensOwnOrWithOtherAnotherPlayers() {
		Player alice = join("Alice", "zorders.ec");
		Player bob = join("Bob");
		run(alice, "/ec");
		assertSame(alice.getEnderChest(), alice.getOpenInventory());
		assertTrue(last(alice.getMessages()).contains("Deine Enderchest wurde geöffnet"));

		run(alice, "/ec Bob");
		// Without the other permission the reply is a refusal, and the open inventory stays
		// Alice's own chest.
		assertTrue(last(alice.getMessages()).contains("keine Berechtigung"));
		assertSame(alice.getEnderChest(), alice.getOpenInventory());

		Player carl = join("Carl", "zorders.enderchest.other");
		run(carl, "/enderchest Bob");
		assertSame(bob.getEnderChest(), carl.getOpenInventory());
		assertEquals(plugin.prefix + "§7§oDie Enderchest von §a§oBob §7§owurde geöffnet.", last(carl.getMessages()));
		// enderchest with no name needs its own permission; Carl holds only the other one, so he
		// is refused.
		run(carl, "/enderchest");
		assertTrue(last(carl.getMessages()).contains("keine Berechtigung"));
	}

	@Test
	public void clicksInAnotherEnderChestNeedModify() {
		join("Bob");
		Player alice = join("Alice", "zorders.ec.other");
		Player carl = join("Carl", "zorders.ec.other", "zorders.enderchest.other.modify");
		// Before any /ec, Alice's click is not cancelled, which shows the check depends on her
		// viewing another player's chest.
		assertFalse(click(alice));
		run(alice, "/ec Bob");
		run(carl, "/ec Bob");
		// Both now view Bob's chest; only Alice, who lacks the modify permission, has her click
		// cancelled.
		assertTrue(click(alice));
		assertFalse(click(carl));
		// Closing the inventory ends her viewing, so her next click passes again.
		alice.closeInventory();
		assertFalse(click(alice));
	}

	@Test
	public void invseeOpensAnotherPlayersInventory() {
		Player alice = join("Alice", "zorders.invsee");
		Player bob = join("Bob");
		run(alice, "/invsee Bob");
		assertSame(bob.getInventory(), alice.getOpenInventory());
		assertEquals(plugin.prefix + "§7§oDas Inventar von §a§oBob §7§owurde geöffnet.", last(alice.getMessages()));

		alice.closeInventory();
		run(alice, "/inv Alice");
		assertNull(alice.getOpenInventory());
		assertTrue(last(alice.getMessages()).contains("nicht in dein eigenes Inventar"));
	}

	@Test
	public void clicksInAnotherInventoryNeedModify() {
		join("Bob");
		Player alice = join("Alice", "zorders.inv");
		Player carl = join("Carl", "zorders.inv", "zorders.invsee.modify");
		// Carl holds zorders.inv plus zorders.invsee.modify and may click, so the modify node
		// follows the invsee name whichever command name was typed.
		run(alice, "/inv Bob");
		run(carl, "/inv Bob");
		assertTrue(click(alice));
		assertFalse(click(carl));
		alice.closeInventory();
		assertFalse(click(alice));
	}

	@Test
	public void hatPutsTheHandOnTheHeadAndReturnsTheOldHelmet() {
		Player alice = join("Alice", "zorders.hat");
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET, 1, (short) 0);
		ItemStack stone = new ItemStack(Material.STONE, 1, (short) 0);
		alice.getInventory().setHelmet(helmet);
		alice.setItemInHand(stone);
		run(alice, "/hat");
		assertSame(stone, alice.getInventory().getHelmet());
		assertNull(alice.getItemInHand());
		// The old helmet goes to the first free slot, slot 0 in this empty inventory, and the hand
		// is left empty.
		assertSame(helmet, alice.getInventory().getItem(0));
		assertEquals(Sound.ENTITY_SHULKER_OPEN, alice.getSounds().get(0));
		assertTrue(last(alice.getMessages()).contains("auf den Kopf gesetzt"));

		// With the hand now empty, a second /hat is refused.
		run(alice, "/hat");
		assertTrue(last(alice.getMessages()).contains("Du musst ein §a§oItem"));
	}

	@Test
	public void hatDropsTheOldHelmetWhenTheInventoryIsFull() {
		Player alice = join("Alice", "zorders.hat");
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET, 1, (short) 0);
		// Adds full stacks of stone until firstEmpty reports -1, so the old helmet has no free
		// slot and must be dropped into the world.
		while (alice.getInventory().firstEmpty() != -1) {
			alice.getInventory().addItem(new ItemStack(Material.STONE, 64, (short) 0));
		}
		alice.getInventory().setHelmet(helmet);
		alice.setItemInHand(new ItemStack(Material.STONE, 1, (short) 0));
		run(alice, "/hat");
		assertSame(helmet, world.getDrops().get(0));
	}

	@Test
	public void repairResetsTheDurabilityOfTheHeldItem() {
		Player alice = join("Alice", "zorders.repair");
		run(alice, "/repair");
		assertTrue(last(alice.getMessages()).contains("Nehmen sie ein §a§oItem"));

		// Durability 120 is damage taken; the sword's maximum is 1561, so repair must bring it
		// back to 0.
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1, (short) 120);
		alice.setItemInHand(sword);
		run(alice, "/repair");
		assertEquals(0, sword.getDurability());
		assertEquals(Sound.BLOCK_ANVIL_USE, alice.getSounds().get(0));
		assertTrue(last(alice.getMessages()).contains("wurde repariert"));

		run(alice, "/repair");
		assertTrue(last(alice.getMessages()).contains("brauch nicht repariert werden"));

		// A head with data value 3 has a material maximum of 0, so repair leaves the 3 alone and
		// reports nothing to repair.
		ItemStack head = new ItemStack(Material.LEGACY_SKULL_ITEM, 1, (short) 3);
		alice.setItemInHand(head);
		run(alice, "/repair");
		assertEquals(3, head.getDurability());
		assertTrue(last(alice.getMessages()).contains("brauch nicht repariert werden"));
	}

	@Test
	public void skullGivesAHeadOwnedByTheName() {
		Player alice = join("Alice", "zorders.skull");
		run(alice, "/skull Notch");
		ItemStack skull = alice.getInventory().getItem(0);
		assertEquals(Material.LEGACY_SKULL_ITEM, skull.getType());
		// The skull is handed out with data value 3 and its owner set to the name given.
		assertEquals(3, skull.getDurability());
		assertEquals("Notch", ((SkullMeta) skull.getItemMeta()).getOwner());
		assertEquals(plugin.prefix + "§7§oDu hast dir den Kopf von §a§oNotch §7§ogeben lassen.", last(alice.getMessages()));

		run(alice, "/skull");
		assertEquals(plugin.prefix + "§7§oBitte nutze: §a§o/skull <Name>", last(alice.getMessages()));
	}
}
