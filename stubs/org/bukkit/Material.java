// Stand-in for the Minecraft server's Bukkit API: the materials that zOrders names, and a few to hand a player.
package org.bukkit;

public enum Material {
	AIR,
	LEGACY_SKULL_ITEM,
	DIAMOND_HELMET,
	DIAMOND_SWORD,
	STONE
}
