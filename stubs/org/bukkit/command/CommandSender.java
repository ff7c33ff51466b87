// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
