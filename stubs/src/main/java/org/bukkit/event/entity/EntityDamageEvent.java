/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
}
