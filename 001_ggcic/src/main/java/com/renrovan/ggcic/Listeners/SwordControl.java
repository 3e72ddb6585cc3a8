/*
 * Cancels a damage event when a player dealt it while Control.Sword is on and holds a sword whose
 * tier node is missing, and sends Chat's damage warning; the held item's type id picks one of five
 * tiers.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Stops hits with a sword of a tier whose GGCIC.Sword node the player lacks. Like ItemControl's
 * Swords region, Control.Sword counts as on when the key is missing.
 */
public class SwordControl implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityDamage(EntityDamageEvent event) {
		// Only damage that has a damager is checked, so plain EntityDamageEvents pass untouched.
		if ((event instanceof EntityDamageByEntityEvent)) {
			EntityDamageByEntityEvent entEvent = (EntityDamageByEntityEvent) event;
			// Hits by non-player entities are skipped before the config is read.
			if ((entEvent.getDamager() instanceof Player) && Main.Config.getBoolean("Control.Sword", true)) {
				Player player = (Player) entEvent.getDamager();
				int item = player.getItemInHand().getTypeId();
				// The five ifs are independent, but item holds a single id, so at most one branch
				// fires and one warning is sent per hit; any other id passes this listener.
				if (!player.hasPermission("GGCIC.Sword.Wood") && item == 268) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
				if (!player.hasPermission("GGCIC.Sword.Stone") && item == 272) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
				if (!player.hasPermission("GGCIC.Sword.Iron") && item == 267) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
				if (!player.hasPermission("GGCIC.Sword.Gold") && item == 283) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
				if (!player.hasPermission("GGCIC.Sword.Diamond") && item == 276) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
			}
		}
	}
}
