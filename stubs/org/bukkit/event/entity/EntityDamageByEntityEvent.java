// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Only its cancellation is read, so it keeps none of its arguments.
 */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause, double damage) {
    }
}
