// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.event;

public interface Listener {
}
