/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.configuration;

public interface Configuration {
    /** The value at a dotted path such as Control.Armor, or null. */
    Object get(String path);
}
