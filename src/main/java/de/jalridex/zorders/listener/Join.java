package de.jalridex.zorders.listener;

import de.jalridex.zorders.commands.Setspawn;
import de.jalridex.zorders.main.zOrders;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Teleports joining players to the saved spawn when OnJoin.Teleport is set.
 */
public class Join implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){

        Player p = e.getPlayer();

        // The setting is read as a string and compared to "true" ignoring case. If the key is
        // missing, this throws a NullPointerException.
        if(zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.OnJoin.Teleport").equalsIgnoreCase("true")){

            if(!Setspawn.file.exists()){
                p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Spawn-*.Commands.Messages.NoSpawn").replaceAll("&", "§"));
            }else{

                // The player's current location is reused as a base, and every field but an
                // unloaded world is then overwritten from the spawn file.
                Location loc = p.getLocation();

                loc.setX(Setspawn.cfg.getDouble("Spawn.x"));
                loc.setY(Setspawn.cfg.getDouble("Spawn.y"));
                loc.setZ(Setspawn.cfg.getDouble("Spawn.z"));
                loc.setYaw((float) Setspawn.cfg.getDouble("Spawn.yaw"));
                loc.setPitch((float) Setspawn.cfg.getDouble("Spawn.pitch"));

                // If the stored world is not loaded, getWorld returns null and the player's own
                // world is kept.
                World world = Bukkit.getWorld(Setspawn.cfg.getString("Spawn.world"));
                if(world != null){
                    loc.setWorld(world);
                }

                p.teleport(loc);
            }
        }
    }
}
