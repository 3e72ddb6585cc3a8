/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/** Cancelled means a result of DENY, as on a real server. */
public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity who;
    private final InventoryType.SlotType slotType;
    private final ItemStack cursor;
    private final ItemStack current;
    private final boolean shift;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(HumanEntity who, InventoryType.SlotType slotType, ItemStack cursor, ItemStack current, boolean shift) {
        this.who = who;
        this.slotType = slotType;
        this.cursor = cursor;
        this.current = current;
        this.shift = shift;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public boolean isShiftClick() {
        return shift;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public boolean isCancelled() {
        return result == Result.DENY;
    }

    @Override
    public void setCancelled(boolean cancel) {
        // Uncancelling sets DEFAULT here, whereas Bukkit's setCancelled(false) sets ALLOW.
        result = cancel ? Result.DENY : Result.DEFAULT;
    }
}
