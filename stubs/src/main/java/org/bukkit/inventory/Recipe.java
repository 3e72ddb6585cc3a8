/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
