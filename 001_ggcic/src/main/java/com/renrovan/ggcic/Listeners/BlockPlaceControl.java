/*
 * Cancels a block placement and warns the player when Control.BlockPlace is true and the player
 * lacks GGCIC.Place.<id>, with <id> the placed block's numeric type id. It runs at HIGH priority,
 * after NORMAL handlers.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceControl implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent event)
	{
		Player player = event.getPlayer();
		int block = event.getBlock().getTypeId();
		// For example, placing a block of type id 4 needs GGCIC.Place.4. The permission node is
		// built fresh from the id on each event.
		if (Main.Config.getBoolean("Control.BlockPlace") && !player.hasPermission("GGCIC.Place." + block)) {
			event.setCancelled(true);
			Chat.WarningPlaceMessage(player);  	
		} else {
			if (player.isOp()) {
			}
		}
	}
}
