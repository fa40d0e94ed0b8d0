package by.lanvinex.pluginforgery.abuse;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A hybrid server gives every server entity a getBukkitEntity() method. The plugin is built against
 * the Bukkit API alone, so that method is called reflectively.
 */
public class BukkitAbuse implements IBukkitAbuse {
    @Override
    public Player getBukkitPlayerExplicit(Object entityPlayer) {
        // An entity twin that is not a player also gives null.
        Entity entity = getBukkitEntityExplicit(entityPlayer);
        return entity instanceof Player ? (Player) entity : null;
    }

    @Override
    public Entity getBukkitEntityExplicit(Object entity) {
        // Null passes through as null, and a Bukkit entity is returned as is without reflection.
        if (entity == null || entity instanceof Entity) return (Entity) entity;
        try {
            Object bukkitEntity = entity.getClass().getMethod("getBukkitEntity").invoke(entity);
            return bukkitEntity instanceof Entity ? (Entity) bukkitEntity : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
