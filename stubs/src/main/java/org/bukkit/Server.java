/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
    PluginManager getPluginManager();

    ServicesManager getServicesManager();
}
