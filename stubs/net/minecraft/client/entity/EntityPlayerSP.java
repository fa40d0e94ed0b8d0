// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, String name, UUID uniqueID) {
        super(world, name, uniqueID, null);
    }
}
