/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.event.entity;

import org.bukkit.entity.AnimalTamer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityTameEvent extends Event implements Cancellable {
    private final AnimalTamer owner;

    public EntityTameEvent(AnimalTamer owner) {
        this.owner = owner;
    }

    public AnimalTamer getOwner() {
        return owner;
    }
}
