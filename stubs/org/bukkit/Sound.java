// Stand-in for the Minecraft server's Bukkit API: the sounds that zOrders and its config defaults name.
package org.bukkit;

/**
 * Bukkit names far more sounds.
 */
public enum Sound {
	BLOCK_ANVIL_PLACE,
	BLOCK_ANVIL_USE,
	BLOCK_CHEST_OPEN,
	BLOCK_ENDER_CHEST_OPEN,
	ENTITY_ENDERMAN_TELEPORT,
	ENTITY_PIG_DEATH,
	ENTITY_PLAYER_LEVELUP,
	ENTITY_SHULKER_OPEN
}
