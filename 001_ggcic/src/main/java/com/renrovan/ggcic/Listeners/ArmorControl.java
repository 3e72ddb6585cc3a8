/*
 * Refuses inventory clicks that would put armor into an armor slot when Control.Armor is true in
 * the config and the player lacks the permission for that armor's material. The click handler
 * first narrows the event to the armor slot types, or to a shift-click on an armor item. It then
 * cancels every such shift-click with its own message. Finally it matches the item on the cursor
 * against five permission-guarded id groups, one per material.
 */
package com.renrovan.ggcic.Listeners;

import com.renrovan.ggcic.Main;
import com.renrovan.ggcic.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ArmorControl implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onInventoryClick(InventoryClickEvent event) {
		// The clicker is cast to Player so its permissions can be read in the checks below.
		Player player = (Player) event.getWhoClicked();
		if (Main.Config.getBoolean("Control.Armor")) {
			// Slot types are compared by enum name, so any slot other than these four is ignored,
			// unless armor (ids 298-317) is shift-clicked from it, which moves it into an armor slot.
			if (event.getSlotType().name().equals("HELMET") || event.getSlotType().name().equals("ARMOR") 
				|| event.getSlotType().name().equals("LEGGINGS") || event.getSlotType().name().equals("BOOTS")
				|| (event.isShiftClick() && event.getCurrentItem() != null && event.getCurrentItem().getTypeId() >= 298 && event.getCurrentItem().getTypeId() <= 317)){
				// Shift-clicks are cancelled outright rather than checked by material, so even a
				// player with every armor permission cannot shift-click armor in.
				if (event.isShiftClick()) {
					Chat.ShiftClickBug(player);
					event.setCancelled(true);
				}
				if (event.getCursor() != null) {
					// The cursor holds the item being dropped into the slot, and its numeric id is
					// what each group below is matched against.
					int item = event.getCursor().getTypeId();
                    // The five checks are separate ifs, but their id groups do not overlap, so one
                    // cursor item can trigger at most one of them. For example, id 310 without
                    // GGCIC.Armor.Diamond is cancelled, while with that permission the click
                    // stands.
                    if (!player.hasPermission("GGCIC.Armor.Leather")) {
                        if (item == 298 || item == 299 || item == 300 || item == 301) {
                            Chat.ArmorMessage(player);
                            event.setCancelled(true);
                        }
					} if (!player.hasPermission("GGCIC.Armor.Iron")) {
						if (item == 306 || item == 307 || item == 308 || item == 309) {
                            Chat.ArmorMessage(player);
                            event.setCancelled(true);
                        }
					}if (!player.hasPermission("GGCIC.Armor.Gold")) {
						if (item == 314 || item == 315 || item == 316 || item == 317) {
                            Chat.ArmorMessage(player);
                            event.setCancelled(true);
                        }
					}if (!player.hasPermission("GGCIC.Armor.Chainmail")) {
						if (item == 302 || item == 303 || item == 304 || item == 305) {
                            Chat.ArmorMessage(player);
                            event.setCancelled(true);
                        }
					}if (!player.hasPermission("GGCIC.Armor.Diamond")) {
						if (item == 310 || item == 311 || item == 312 || item == 313) {
                            Chat.ArmorMessage(player);
                            event.setCancelled(true);
						}
					}
				}
			}
		}
	}
}
