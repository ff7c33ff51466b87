package de.jalridex.zorders.utils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Shared, static teleport requests, keyed by the target's UUID. It is not thread-safe, so it
 * should be used from the main thread only.
 */
public class zOrdersFiles {

    public static HashMap<UUID, UUID> tpRequest = new HashMap<UUID, UUID>();
    public static HashMap<UUID, TeleportType> tpType = new HashMap<UUID, TeleportType>();


}
