// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * An online player with the permissions it holds. Messages, chat components and sounds it
 * receives are kept in the order they came.
 */
public class Player implements CommandSender {

	private final String name;
	private final UUID uniqueId = UUID.randomUUID();
	private final Set<String> permissions;
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private ItemStack itemInHand;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory("ENDER_CHEST", 27);
	private Inventory openInventory;
	private final List<String> messages = new ArrayList<String>();
	private final List<BaseComponent> components = new ArrayList<BaseComponent>();
	private final List<Sound> sounds = new ArrayList<Sound>();
	private final Spigot spigot = new Spigot();

	public Player(String name, Location location, String... permissions) {
		this.name = name;
		this.location = location.clone();
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	@Override
	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public List<BaseComponent> getComponents() {
		return components;
	}

	public List<Sound> getSounds() {
		return sounds;
	}

	public Spigot spigot() {
		return spigot;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Refuses a location without a world, as the server does.
	 */
	public boolean teleport(Location destination) {
		if (destination.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		// No teleport event fires here, unlike Bukkit, where a PlayerTeleportEvent can cancel the
		// move.
		location = destination.clone();
		return true;
	}

	public boolean teleport(Player destination) {
		return teleport(destination.getLocation());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is kept; Bukkit throws for health below zero or above the maximum.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public ItemStack getItemInHand() {
		// Null until set; Bukkit returns an air stack for an empty hand.
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		// Null with nothing open; Bukkit returns the player's own crafting view instead.
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void openWorkbench(Location location, boolean force) {
		openInventory = new Inventory("WORKBENCH", 10);
	}

	/**
	 * Fires the close event to the listeners, then closes the view.
	 */
	public void closeInventory() {
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this));
		openInventory = null;
	}

	public class Spigot {

		public void sendMessage(BaseComponent component) {
			components.add(component);
		}
	}
}
