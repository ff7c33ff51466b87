// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
