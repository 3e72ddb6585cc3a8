/*
 * Cancels player interactions that the "Control.*" config switches restrict, unless the player
 * holds the matching GGCIC permission, and warns the player through Chat. Each handler reads
 * Main.Config when its event fires, so the configuration must already be loaded when this listener
 * is registered. Breeding control uses two handlers for the same entity-click event.
 * onEntityInteract runs first at LOWEST priority and records in a shared field whether the clicked
 * mob is a cow or sheep. ControlBreeding then reads that field at NORMAL priority. Item checks use
 * the item in the player's hand.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.Material;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class MiscControl implements Listener {

    /**
     * One instance of this class serves every player, so this flag is shared by all of them. It is
     * set afresh for each entity click, before ControlBreeding reads it for that click.
     */
    boolean animalbreed = false;


    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlBow(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Only right clicks count, whether in the air or on a block, so left clicks with a bow
        // pass through. The config switch is tested first, so when Control.Misc is false no item
        // or permission lookup happens.
        if (Main.Config.getBoolean("Control.Misc") && player.getItemInHand().getType() == Material.BOW && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && !(player.hasPermission("GGCIC.Misc.Bow"))) {
            event.setCancelled(true);
            Chat.WarningBowMessage(player);
            return;
        }
    }

    /**
     * LOWEST priority makes Bukkit call this before ControlBreeding for the same click, which is
     * what lets the flag describe the mob clicked right now.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onEntityInteract(PlayerInteractEntityEvent mobevent) {
        Entity mob = mobevent.getRightClicked();
        // The flag is reset on every click so that an earlier cow or sheep click does not carry
        // over to a click on some other mob.
        animalbreed = false;
        if (mob instanceof Cow || mob instanceof Sheep) {
            animalbreed = true;
            return;
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlBreeding(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        // Wheat alone is not enough: the flag must also show that the clicked mob is a cow or
        // sheep, so wheat used on any other mob is left alone.
        if (Main.Config.getBoolean("Control.Misc") && player.getItemInHand().getType() == Material.WHEAT && animalbreed == true) {
            if (!(player.hasPermission("GGCIC.Misc.Breeding"))) {
                event.setCancelled(true);
                Chat.WarningBreedingMessage(player);
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlRod(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // This follows the same rules as the bow check, but it shows the tool warning instead of
        // the bow warning.
        if (Main.Config.getBoolean("Control.Misc") && player.getItemInHand().getType() == Material.FISHING_ROD && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && !(player.hasPermission("GGCIC.Misc.FishingRod"))) {
            event.setCancelled(true);
            Chat.WarningToolMessage(player);
            return;
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlBuckets(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (Main.Config.getBoolean("Control.Misc")) {
            if (player.getItemInHand().getType() == Material.LAVA_BUCKET) {
                // For both buckets, only RIGHT_CLICK_BLOCK is cancelled, so right clicks in the
                // air with a bucket are let through.
                if (event.getAction() == Action.RIGHT_CLICK_BLOCK && !(player.hasPermission("GGCIC.Misc.LavaBucket"))) {
                    event.setCancelled(true);
                    Chat.WarningPlaceMessage(player);
                    return;
                }
            } else if (player.getItemInHand().getType() == Material.WATER_BUCKET) {
                if (event.getAction() == Action.RIGHT_CLICK_BLOCK && !(player.hasPermission("GGCIC.Misc.WaterBucket"))) {
                    event.setCancelled(true);
                    Chat.WarningPlaceMessage(player);
                    return;
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlBrew(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Brewing has its own switch, Control.Brew, rather than Control.Misc. The null check on
        // the clicked block comes before getType so that getType is never called on null.
        if (Main.Config.getBoolean("Control.Brew") && event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.BREWING_STAND && !(player.hasPermission("GGCIC.Misc.Brewing"))) {
            event.setCancelled(true);
            Chat.WarningBrewMessage(player);
            return;
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlEnchant(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // The enchanting table check has the same shape as the brewing check but uses the
        // Control.Enchant switch.
        if (Main.Config.getBoolean("Control.Enchant") && event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.ENCHANTMENT_TABLE && !(player.hasPermission("GGCIC.Misc.Enchanting"))) {
            event.setCancelled(true);
            Chat.WarningEnchantMessage(player);
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlAnvil(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // The anvil check has the same shape as the brewing check but uses the Control.Anvil
        // switch.
        if (Main.Config.getBoolean("Control.Anvil") && event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.ANVIL && !(player.hasPermission("GGCIC.Misc.Anvil"))) {
            event.setCancelled(true);
            Chat.WarningAnvilMessage(player);
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void Controlsaddle(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        // A saddle is blocked on any right-clicked entity, whatever its kind. This check uses the
        // lowercase node GGCIC.saddle and the Control.Saddle switch.
        if (Main.Config.getBoolean("Control.Saddle") && player.getItemInHand().getType() == Material.SADDLE && !(player.hasPermission("GGCIC.saddle"))) {
            event.setCancelled(true);
            Chat.WarningSaddleMessage(player);
        }
    }

    @EventHandler
    public void onPlayerTamed(EntityTameEvent event) {
        Player player = (Player) event.getOwner();
        // Here the permission is tested before the config switch, the reverse of the other
        // handlers. Cancelling stops the tame, and the owner is cast to Player so that the warning
        // can be sent to them.
        if (!(player.hasPermission("GGCIC.tame")) && Main.Config.getBoolean("Control.Tame")) {
            event.setCancelled(true);
            Chat.WarningTameMessage(player);
        }
    }
}
