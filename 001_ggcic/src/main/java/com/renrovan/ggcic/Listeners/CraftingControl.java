/*
 * Stops a craft when Control.Craft is true and the crafter lacks GGCIC.Craft.<id>, where <id> is
 * the numeric type id of the recipe's output item.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftingControl implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onInventoryCraft(CraftItemEvent event) {
		Player player = (Player) event.getWhoClicked();
		Event.Result result = event.getResult();
		// The id comes from the recipe's declared result, not from the item under the cursor.
		int id = event.getRecipe().getResult().getTypeId();
		if ((result != null)) {
			if (Main.Config.getBoolean("Control.Craft")) {
				if (!player.hasPermission("GGCIC.Craft." + id)){
					// The craft is refused by setting the event result to DENY rather than by
					// calling setCancelled.
					event.setResult(Event.Result.DENY);
					Chat.WarningCraftMessage(player);
				}
			}
		}
	}
}
