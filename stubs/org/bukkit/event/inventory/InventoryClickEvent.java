// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A click in the inventory view a player has open. A cancelled click changes nothing.
 */
public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked) {
		this.whoClicked = whoClicked;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
