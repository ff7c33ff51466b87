// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit;

public enum GameMode {
	SURVIVAL,
	CREATIVE,
	ADVENTURE,
	SPECTATOR
}
