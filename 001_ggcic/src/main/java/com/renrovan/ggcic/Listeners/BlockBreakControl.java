/*
 * Cancels a block break and warns the player when Control.BlockBreak is true and the player lacks
 * GGCIC.Break.<id>, where <id> is the broken block's numeric type id. At HIGH priority it runs
 * after the NORMAL handlers on the same event.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakControl implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockBreak(BlockBreakEvent event)
	{
		Player player = event.getPlayer();
        	int block = event.getBlock().getTypeId();
        	// For example, breaking a block of type id 1 needs GGCIC.Break.1. With the switch
        	// false, no permission is checked at all.
        	if (Main.Config.getBoolean("Control.BlockBreak") && !player.hasPermission("GGCIC.Break." + block)) {
			event.setCancelled(true);
			Chat.WarningBreakMessage(player);  	
		} else {
			if (player.isOp()) {
			}
		}
	}
}
