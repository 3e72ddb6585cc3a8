/*
 * Cancels damage that a player deals while holding an axe, pickaxe, shovel or sword, or with an
 * empty hand, unless the player has the matching GGCIC.Damage.* permission. Only damage whose
 * damager is the Player entity itself is checked, so damage from something the player launched
 * passes through. Unlike the other listeners, no config switch gates this one.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Util.Chat;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class WeaponControl implements Listener {

	// Weapons and Tools Control
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityDamage(EntityDamageEvent event) {
		if ((event instanceof EntityDamageByEntityEvent)) {
			EntityDamageByEntityEvent entEvent = (EntityDamageByEntityEvent) event;
			if ((entEvent.getDamager() instanceof Player)) {
				Player player = (Player) entEvent.getDamager();
				// Each group below lists five ids, the same ones ItemControl ties to the Axe,
				// Pick, Spade and Sword permissions.
				int item = player.getItemInHand().getTypeId();
				// Each check cancels and warns on its own. Because the id groups do not overlap, a
				// held item matches at most one of them.
				if (!player.hasPermission("GGCIC.Damage.Axe")) {
					if (item == 279 || item == 286 || item == 258 || item == 275 || item == 271) {
						Chat.WarningDamageMessage(player);
						event.setCancelled(true);
					}
				}
				if ((event instanceof EntityDamageByEntityEvent) && ((entEvent.getDamager() instanceof Player))) {
					if (!player.hasPermission("GGCIC.Damage.Pick")) {
						if (item == 278 || item == 285 || item == 257 || item == 274 || item == 270) {
							Chat.WarningDamageMessage(player);
							event.setCancelled(true);
						}
					}
					if ((event instanceof EntityDamageByEntityEvent) && ((entEvent.getDamager() instanceof Player))) {
						if (!player.hasPermission("GGCIC.Damage.Shovel")) {
							if (item == 277 || item == 284 || item == 256 || item == 273 || item == 269) {
								Chat.WarningDamageMessage(player);
								event.setCancelled(true);
							}
						}
						if ((event instanceof EntityDamageByEntityEvent) && ((entEvent.getDamager() instanceof Player))) {
							if (!player.hasPermission("GGCIC.Damage.Sword")) {
								if (item == 276 || item == 283|| item == 267 || item == 272|| item == 268) {
									Chat.WarningDamageMessage(player);
									event.setCancelled(true);
								}
							}
							if ((entEvent.getDamager() instanceof Player)) {
								// The fist check compares the Material enum, not a numeric id.
								final Material iteminhand = player.getItemInHand().getType();
								// An empty hand reads as AIR.
								if (!player.hasPermission("GGCIC.Damage.Fist") && iteminhand.equals(Material.AIR)) {
									Chat.WarningDamageMessage(player);
									event.setCancelled(true);
								}
							}
						}
					}
				}
			}
		}
	}
}
