// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.inventory;

/**
 * A player's 36 storage slots and the helmet slot.
 */
public class PlayerInventory extends Inventory {

	private ItemStack helmet;

	public PlayerInventory() {
		// Bukkit also counts armour and off-hand slots.
		super("PLAYER", 36);
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}
}
