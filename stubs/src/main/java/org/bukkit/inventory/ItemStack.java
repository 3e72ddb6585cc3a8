/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final int type;

    public ItemStack(int type) {
        this.type = type;
    }

    public int getTypeId() {
        return type;
    }

    public Material getType() {
        return Material.getMaterial(type);
    }
}
