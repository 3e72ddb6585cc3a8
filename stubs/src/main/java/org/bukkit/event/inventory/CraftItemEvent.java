/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

/** A click on the result slot, with an empty cursor. */
public class CraftItemEvent extends InventoryClickEvent {
    private final Recipe recipe;

    public CraftItemEvent(Recipe recipe, HumanEntity who) {
        super(who, InventoryType.SlotType.RESULT, new ItemStack(0), new ItemStack(0), false);
        this.recipe = recipe;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
