// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/**
 * A world with its clock, its weather and the items dropped in it.
 */
public class World {

	private final String name;
	private long time;
	private boolean storm;
	private boolean thundering;
	private final List<ItemStack> drops = new ArrayList<ItemStack>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	/**
	 * Spawns nothing and ignores the location; Bukkit drops an item entity there and returns it.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
	}

	public List<ItemStack> getDrops() {
		return drops;
	}
}
