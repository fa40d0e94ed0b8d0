// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

/**
 * On a Forge + Bukkit hybrid server every entity has a Bukkit twin.
 */
public class Entity {
    public World field_70170_p;
    private final UUID uniqueID;
    private final org.bukkit.entity.Entity bukkitEntity;

    public Entity(World world, UUID uniqueID, org.bukkit.entity.Entity bukkitEntity) {
        this.field_70170_p = world;
        this.uniqueID = uniqueID;
        this.bukkitEntity = bukkitEntity;
    }

    public UUID func_110124_au() {
        return uniqueID;
    }

    public org.bukkit.entity.Entity getBukkitEntity() {
        return bukkitEntity;
    }
}
