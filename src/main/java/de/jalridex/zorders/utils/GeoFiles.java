package de.jalridex.zorders.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * Shared, static per-viewer state. It is not thread-safe, so it should be used from the main
 * thread only.
 */
public class GeoFiles {

    public static HashMap<Player, String> ecmodify = new HashMap<Player, String>();
    public static HashMap<Player, String> invmodify = new HashMap<Player, String>();


}
