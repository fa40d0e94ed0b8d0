// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, String name, UUID uniqueID, org.bukkit.entity.Entity bukkitEntity) {
        super(world, name, uniqueID, bukkitEntity);
    }
}
