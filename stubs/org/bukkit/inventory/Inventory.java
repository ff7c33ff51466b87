// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * A fixed number of slots, each empty (null) or holding one stack.
 */
public class Inventory {

	private final String type;
	private final ItemStack[] contents;

	public Inventory(String type, int size) {
		this.type = type;
		this.contents = new ItemStack[size];
	}

	public String getType() {
		return type;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public ItemStack[] getContents() {
		return contents;
	}

	/**
	 * Returns the first empty slot, or -1 when every slot holds a stack.
	 */
	public int firstEmpty() {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Puts each stack into the first empty slot. Stacks that find no slot are returned by their
	 * index in the arguments.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			// Matching stacks are never merged; Bukkit tops up partial stacks of the same item
			// first.
			int slot = firstEmpty();
			if (slot == -1) {
				leftover.put(i, items[i]);
			} else {
				contents[slot] = items[i];
			}
		}
		return leftover;
	}
}
