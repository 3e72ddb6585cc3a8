/*
 * Blocks several right-click uses by permission: firing a bow, casting a fishing rod, emptying a
 * lava or water bucket on a block, opening a brewing stand, enchanting table or anvil, and using
 * wheat on an entity. Bow, rod, buckets and wheat share the Control.Misc switch, while brewing,
 * enchanting and anvil each have their own switch. Every check cancels the event and sends a
 * warning through Chat.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Each handler reads the same interact event on its own, so several of them can cancel it and each
 * send its own message. Breeding reads the click on an animal instead.
 */
public class MiscControl implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void ControlBow(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// With no default argument, a switch key found in neither the file nor the bundled
		// defaults reads as false, which leaves the check off.
		if (Main.Config.getBoolean("Control.Misc")) {
			if (player.getItemInHand().getType() == Material.BOW) {
				// Only right-clicks are matched, so left-clicking while holding a bow is never
				// refused here.
				if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)) {
					if (!player.hasPermission("GGCIC.Misc.Bow")) {
						event.setCancelled(true);
						Chat.WarningBowMessage(player);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void ControlBreeding(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		if (Main.Config.getBoolean("Control.Misc")) {
			// Any entity right-clicked with wheat in hand is refused, whatever its kind.
			if (player.getItemInHand().getType() == Material.WHEAT) {
				if (!player.hasPermission("GGCIC.Misc.Breeding")) {
					event.setCancelled(true);
					Chat.WarningBreedingMessage(player);
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void ControlRod(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (Main.Config.getBoolean("Control.Misc")) {
			if (player.getItemInHand().getType() == Material.FISHING_ROD) {
				if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)) {
					if (!player.hasPermission("GGCIC.Misc.FishingRod")) {
						event.setCancelled(true);
						// A refused rod reuses the tool warning, since no rod-specific message is
						// called.
						Chat.WarningToolMessage(player);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void ControlBuckets(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (Main.Config.getBoolean("Control.Misc")) {
			if (player.getItemInHand().getType() == Material.LAVA_BUCKET) {
				// Buckets are checked only on RIGHT_CLICK_BLOCK, so right-clicking into the air
				// with one is not checked. A refusal reuses the place warning.
				if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (!player.hasPermission("GGCIC.Misc.LavaBucket")) {
						event.setCancelled(true);
						Chat.WarningPlaceMessage(player);
					}
				}
			} else if (player.getItemInHand().getType() == Material.WATER_BUCKET) {
				if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (!player.hasPermission("GGCIC.Misc.WaterBucket")) {
						event.setCancelled(true);
						Chat.WarningPlaceMessage(player);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void ControlBrew(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (Main.Config.getBoolean("Control.Brew")) {
			// The null check comes before getClickedBlock().getType(), so that call never runs
			// without a block.
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock() != null)) {
				if (event.getClickedBlock().getType() == Material.BREWING_STAND) {
					if (!player.hasPermission("GGCIC.Misc.Brewing")) {
						event.setCancelled(true);
						Chat.WarningBrewMessage(player);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void ControlEnchant(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Enchanting has its own Control.Enchant switch, so it can be turned on while Control.Misc
		// is off.
		if (Main.Config.getBoolean("Control.Enchant")) {
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock() != null)) {
				if (event.getClickedBlock().getType() == Material.ENCHANTMENT_TABLE) {
					if (!player.hasPermission("GGCIC.Misc.Enchanting")) {
						event.setCancelled(true);
						Chat.WarningEnchantMessage(player);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void ControlAnvil(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Anvil use likewise depends only on Control.Anvil and GGCIC.Misc.Anvil.
		if (Main.Config.getBoolean("Control.Anvil")) {
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock() != null)) {
				if (event.getClickedBlock().getType() == Material.ANVIL) {
					if (!player.hasPermission("GGCIC.Misc.Anvil")) {
						event.setCancelled(true);
						Chat.WarningAnvilMessage(player);
					}
				}
			}
		}
	}
}
