/*
 * Four static maps shared across the plugin: two map a player to a string, two map a UUID to a
 * UUID or a TeleportType. They outlive any one server or plugin instance, so ServerTest clears
 * them before each test.
 */
package de.jalridex.zorders.utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Shared, static per-viewer state. It is not thread-safe, so it should be used from the main
 * thread only. Teleport requests are keyed by the target's UUID.
 */
public class zOrdersFiles {

    public static HashMap<Player, String> ecmodify = new HashMap<Player, String>();
    public static HashMap<Player, String> invmodify = new HashMap<Player, String>();
    public static HashMap<UUID, UUID> tpRequest = new HashMap<UUID, UUID>();
    public static HashMap<UUID, TeleportType> tpType = new HashMap<UUID, TeleportType>();


}
