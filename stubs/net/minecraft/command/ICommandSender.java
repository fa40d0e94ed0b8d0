// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.command;

import net.minecraft.util.ChatComponentText;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(ChatComponentText message);
}
