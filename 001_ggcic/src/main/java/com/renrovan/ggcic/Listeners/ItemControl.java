/*
 * Stops block breaks made while holding a restricted tool or sword. Each of five kinds (axe,
 * pickaxe, spade, hoe, sword) has a Control.* config switch that turns its checks on. A
 * per-material permission GGCIC.<Kind>.<Material> exempts the player. The held item's numeric id
 * is read once and compared with one id per permission, and a match cancels the break and sends a
 * warning. All 25 ids are distinct, so at most one check fires per event.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class ItemControl implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onItemInHand(BlockBreakEvent event) {
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();
		// The type id is read once and reused by every comparison below.
		int itemtype = item.getTypeId();
		//region Axes
		if (Main.Config.getBoolean("Control.Axe", true) && !player.hasPermission("GGCIC.Axe.Wood")) {
			// For example, holding id 271 without GGCIC.Axe.Wood cancels the break. Holding id 275
			// instead passes this check and is caught only by the Stone check that follows.
			if (itemtype == 271) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Axe", true) && !player.hasPermission("GGCIC.Axe.Stone")) {
			if (itemtype == 275) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Axe", true) && !player.hasPermission("GGCIC.Axe.Iron")) {
			if (itemtype == 258) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Axe", true) && !player.hasPermission("GGCIC.Axe.Gold")) {
			if (itemtype == 286) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Axe", true) && !player.hasPermission("GGCIC.Axe.Diamond")) {
			if (itemtype == 279) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		//endregion
		//region Pickaxes
		if (Main.Config.getBoolean("Control.Pick", true) && !player.hasPermission("GGCIC.Pick.Wood")) {
			if (itemtype == 270) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Pick", true) && !player.hasPermission("GGCIC.Pick.Stone")) {
			if (itemtype == 274) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Pick", true) && !player.hasPermission("GGCIC.Pick.Iron")) {
			if (itemtype == 257) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Pick", true) && !player.hasPermission("GGCIC.Pick.Gold")) {
			if (itemtype == 285) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Pick", true) && !player.hasPermission("GGCIC.Pick.Diamond")) {
			if (itemtype == 278) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		//endregion
		//region Shovels
		if (Main.Config.getBoolean("Control.Spade", true) && !player.hasPermission("GGCIC.Spade.Wood")) {
			if (itemtype == 269) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Spade", true) && !player.hasPermission("GGCIC.Spade.Stone")) {
			if (itemtype == 273) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Spade", true) && !player.hasPermission("GGCIC.Spade.Iron")) {
			if (itemtype == 256) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Spade", true) && !player.hasPermission("GGCIC.Spade.Gold")) {
			if (itemtype == 284) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		if (Main.Config.getBoolean("Control.Spade", true) && !player.hasPermission("GGCIC.Spade.Diamond")) {
			if (itemtype == 277) {
				event.setCancelled(true);
				Chat.WarningToolMessage(player);
			}
		}
		//endregion
		//region Hoes
		if (Main.Config.getBoolean("Control.Hoe", true)) {
			if (!player.hasPermission("GGCIC.Hoe.Wood")) {
				if (itemtype == 290) {
					event.setCancelled(true);
					Chat.WarningToolMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Hoe.Stone")) {
				if (itemtype == 291) {
					event.setCancelled(true);
					Chat.WarningToolMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Hoe.Iron")) {
				if (itemtype == 292) {
					event.setCancelled(true);
					Chat.WarningToolMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Hoe.Gold")) {
				if (itemtype == 294) {
					event.setCancelled(true);
					Chat.WarningToolMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Hoe.Diamond")) {
				if (itemtype == 293) {
					event.setCancelled(true);
					Chat.WarningToolMessage(player);
				}
			}
		}
		//endregion
		//region Swords
		if (Main.Config.getBoolean("Control.Sword", true)) {
			if (!player.hasPermission("GGCIC.Sword.Wood")) {
				if (itemtype == 268) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Sword.Stone")) {
				if (itemtype == 272) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Sword.Iron")) {
				if (itemtype == 267) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Sword.Gold")) {
				if (itemtype == 283) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
			}
			if (!player.hasPermission("GGCIC.Sword.Diamond")) {
				if (itemtype == 276) {
					event.setCancelled(true);
					Chat.WarningDamageMessage(player);
				}
			}
		}
		//endregion
	}
}
