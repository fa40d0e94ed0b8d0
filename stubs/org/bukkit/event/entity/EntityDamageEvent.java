// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
    public enum DamageCause {
        ENTITY_ATTACK
    }
}
