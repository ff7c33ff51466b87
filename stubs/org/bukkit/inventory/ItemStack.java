// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * A stack of one material with its damage and its meta data.
 */
public class ItemStack {

	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * Skull items carry a SkullMeta, every other material a plain ItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// The same object every call, so edits apply without setItemMeta; Bukkit returns a copy
		// each time.
		if (meta == null) {
			meta = type == Material.LEGACY_SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		}
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return type + " x" + amount + " damage " + durability + (meta == null ? "" : " " + meta);
	}
}
