package by.lanvinex.pluginforgery.abuse;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Turns the player and entity objects other mods pass in as Object into their Bukkit twins.
 */
public interface IBukkitAbuse {
    /**
     * Null when the object is neither a Bukkit player nor a server entity whose twin is one.
     */
    Player getBukkitPlayerExplicit(Object entityPlayer);

    /**
     * Null for null input, or when the object has no Bukkit entity twin.
     */
    Entity getBukkitEntityExplicit(Object entity);
}
