/*
 * Resets the damage of the item the sender holds to zero. As with the other commands, an entry
 * "Repair" or "repair" in zOrders.Default.Commands drops the zorders.repair / zorders.* check. In
 * that path extra arguments get the usage line, while the permission path does not look at
 * arguments. Sound and message settings come from the *-Repair-* section.
 */
package de.jalridex.zorders.commands;

import de.jalridex.zorders.main.zOrders;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Repair implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {	
	
	if(sender instanceof Player){	
		Player p = (Player) sender;

		// Commands listed as default commands can be used without permission
		if(!zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("Repair") && !zOrders.getInstance().getConfig().getStringList("zOrders.Default.Commands").contains("repair")) {
			if(p.hasPermission("zorders.repair") || p.hasPermission("zorders.*")) {
				// An empty hand may come back as null or as an AIR stack, so the next check treats
				// both as holding no item.
				ItemStack hand = p.getItemInHand();
				
				if(hand != null && hand.getType() != Material.AIR){
					// Undamaged items, and items that take no damage, get NoDurbilityLost and no sound.
					if(hand.getDurability() != 0 && hand.getType().getMaxDurability() > 0){
						// Example: a diamond sword with 100 damage has durability 100 and a
						// maximum of 1561, so it is set to 0 here. Items whose maximum is 0, such
						// as wool or stone, are never written, so a non-zero data value kept in
						// their durability field stays as it is.
						hand.setDurability((short) 0);
						
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
							// The Repair key must hold a Sound constant name; an unknown name
							// makes valueOf throw after the durability has already been reset.
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Sound.Repair")), 10F, 8F);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.Repair").replaceAll("&", "§"));
						}
					}else{
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.NoDurbilityLost").replaceAll("&", "§"));
					}
				}else{
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.NoItem").replaceAll("&", "§"));
				}
			}else{
				p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Default.Settings.Messages.NoPerm").replaceAll("&", "§"));
			}
		}else{
			// Only the bare command is accepted here; "/repair all" gets the usage line and leaves
			// the item untouched.
			if(args.length == 0){
			ItemStack hand = p.getItemInHand();
				
				if(hand != null && hand.getType() != Material.AIR){
					if(hand.getDurability() != 0 && hand.getType().getMaxDurability() > 0){
						hand.setDurability((short) 0);
						
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Sound.Enable").equalsIgnoreCase("true")){
							p.playSound(p.getLocation(), Sound.valueOf(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Sound.Repair")), 10F, 8F);
						}
						if(zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.Enable").equalsIgnoreCase("true")){
							p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.Repair").replaceAll("&", "§"));
						}
					}else{
						p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.NoDurbilityLost").replaceAll("&", "§"));
					}
				}else{
					p.sendMessage(zOrders.getInstance().prefix + zOrders.getInstance().getConfig().getString("zOrders.Settings.*-Repair-*.Commands.Messages.NoItem").replaceAll("&", "§"));
				}
		}else{
			p.sendMessage(zOrders.getInstance().prefix + "§7§oBitte nutze: §a§o/" + label);
		}
	}
}else{
	sender.sendMessage(zOrders.getInstance().consoleprefix + "§fDen Command §a/" + label + " §fkönnen nur Spieler nutzen!");
}
		// Always true, so every outcome is reported by this class's own messages rather than
		// Bukkit's usage text.
		return true;
	}
}
