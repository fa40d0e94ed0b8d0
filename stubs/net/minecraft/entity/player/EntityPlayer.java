// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayer extends Entity implements ICommandSender {
    private final String name;

    public EntityPlayer(World world, String name, UUID uniqueID, org.bukkit.entity.Entity bukkitEntity) {
        super(world, uniqueID, bukkitEntity);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    /** The chat line this player sees. */
    @Override
    public void func_145747_a(ChatComponentText message) {
        System.out.println("[chat " + name + "] " + message.func_150260_c());
    }
}
