/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    int getTypeId();

    Material getType();
}
