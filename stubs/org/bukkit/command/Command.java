// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.command;

/**
 * Lacks Bukkit's abstract execute.
 */
public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
