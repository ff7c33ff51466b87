// Stand-in for the Minecraft server's Bukkit API: the materials that zOrders names, and a few to hand a player.
package org.bukkit;

/**
 * Only five constants, unlike Bukkit's full material list.
 */
public enum Material {
	AIR(0),
	LEGACY_SKULL_ITEM(0),
	DIAMOND_HELMET(363),
	DIAMOND_SWORD(1561),
	STONE(0);

	private final short maxDurability;

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	/**
	 * The damage an item of this material takes before it breaks; 0 for items that take none.
	 */
	public short getMaxDurability() {
		return maxDurability;
	}
}
