/*
 * Blocks melee damage dealt by a player whose held item falls in a restricted tool group, unless
 * the player has that group's GGCIC.Damage permission, and warns them through Chat for each check
 * that fails. Only damage-by-entity events with a player as the damager are examined, so other
 * damage passes untouched. The held item is matched by numeric type id against five ids per group.
 * An empty hand counts as its own Fist group. No config switch is consulted.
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

    @EventHandler(priority = EventPriority.NORMAL)
    public void onEntityDamage(EntityDamageEvent event) {
        // A listener for EntityDamageEvent also receives its damage-by-entity subtype, so this
        // instanceof test picks out attacks whose source is an entity.
        if (event instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent entEvent = (EntityDamageByEntityEvent) event;
            if (entEvent.getDamager() instanceof Player) {
                Player player = (Player) entEvent.getDamager();
                // getTypeId is deprecated, hence the suppression. The raw id is what the group
                // lists below are compared against.
                @SuppressWarnings("deprecation")
                int item = player.getItemInHand().getTypeId();
                // The groups are tested one after another without returning early. The four id
                // lists share no value, so at most one tool group matches.
                if (!(player.hasPermission("GGCIC.Damage.Axe")) && (item == 279 || item == 286 || item == 258 || item == 275 || item == 271)) {
                    Chat.WarningDamageMessage(player);
                    event.setCancelled(true);
                }
                if (event instanceof EntityDamageByEntityEvent && entEvent.getDamager() instanceof Player && !(player.hasPermission("GGCIC.Damage.Pick")) && (item == 278 || item == 285 || item == 257 || item == 274 || item == 270)) {
                    Chat.WarningDamageMessage(player);
                    event.setCancelled(true);
                }
                if (event instanceof EntityDamageByEntityEvent && entEvent.getDamager() instanceof Player && !(player.hasPermission("GGCIC.Damage.Shovel")) && (item == 277 || item == 284 || item == 256 || item == 273 || item == 269)) {
                    Chat.WarningDamageMessage(player);
                    event.setCancelled(true);
                }
                if (event instanceof EntityDamageByEntityEvent && entEvent.getDamager() instanceof Player && !(player.hasPermission("GGCIC.Damage.Sword")) && (item == 276 || item == 283 || item == 267 || item == 272 || item == 268)) {
                    Chat.WarningDamageMessage(player);
                    event.setCancelled(true);
                }
                if (entEvent.getDamager() instanceof Player) {
                    Material iteminhand = player.getItemInHand().getType();
                    // The Fist test compares the Material rather than an id and is independent of
                    // the four tool groups.
                    if (!(player.hasPermission("GGCIC.Damage.Fist")) && iteminhand.equals(Material.AIR)) {
                        Chat.WarningDamageMessage(player);
                        event.setCancelled(true);
                    }

                }
            }
        }
    }
}
