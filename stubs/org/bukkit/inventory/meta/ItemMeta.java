// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.inventory.meta;

public class ItemMeta {

	private String displayName;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		return "name " + displayName;
	}
}
