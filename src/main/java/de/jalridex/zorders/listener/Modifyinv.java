/*
 * Blocks clicks while a player is a key in zOrdersFiles.ecmodify or invmodify, unless they hold a
 * matching modify permission, and drops that key when they close any inventory. These handlers
 * only read and remove entries from the maps. A player must therefore be added before the view
 * opens for the lock to apply.
 */
package de.jalridex.zorders.listener;

import de.jalridex.zorders.utils.zOrdersFiles;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class Modifyinv implements Listener {


    @EventHandler
    public void onClickEnderchest(InventoryClickEvent e){

        // The cast assumes the clicker is a Player.
        Player p = (Player) e.getWhoClicked();

        if(zOrdersFiles.ecmodify.containsKey(p)){
            // Holding any one of the three permissions lets the click through.
            if(!p.hasPermission("zorders.ec.other.modify") && !p.hasPermission("zorders.enderchest.other.modify") && !p.hasPermission("zorders.*")){
                e.setCancelled(true);
            }
        }

    }

    @EventHandler
    public void onCloseEnderchest(InventoryCloseEvent e){

        Player p = (Player) e.getPlayer();

        // Any close event clears the entry, not only closing the enderchest view.
        if(zOrdersFiles.ecmodify.containsKey(p)){
            zOrdersFiles.ecmodify.remove(p);
        }

    }

    @EventHandler
    public void onClickInvsee(InventoryClickEvent e){

        Player p = (Player) e.getWhoClicked();

        if(zOrdersFiles.invmodify.containsKey(p)){
            if(!p.hasPermission("zorders.inv.modify") && !p.hasPermission("zorders.invsee.modify") && !p.hasPermission("zorders.*")){
                e.setCancelled(true);
            }
        }

    }

    @EventHandler
    public void onCloseInvsee(InventoryCloseEvent e){

        Player p = (Player) e.getPlayer();

        if(zOrdersFiles.invmodify.containsKey(p)){
            zOrdersFiles.invmodify.remove(p);
        }

    }

}
