// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs each task on the server thread once the server has ticked as often as its delay asks.
 */
public class BukkitScheduler {

	private long currentTick;
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		dueTicks.add(currentTick + delay);
		return tasks.size();
	}

	/**
	 * Advances the clock by one tick and runs the tasks that are due.
	 */
	public void tick() {
		currentTick++;
		for (int i = 0; i < tasks.size(); i++) {
			if (tasks.get(i) != null && dueTicks.get(i) <= currentTick) {
				Runnable task = tasks.get(i);
				tasks.set(i, null);
				task.run();
			}
		}
	}
}
