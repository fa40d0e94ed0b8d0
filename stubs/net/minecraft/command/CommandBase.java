// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
    /** An online player by name. */
    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        // Only exact name matches are found here, and the sender is ignored; Minecraft's version
        // also resolves selectors such as @p and ignores case.
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            if (player.func_70005_c_().equals(name)) return player;
        }
        throw new PlayerNotFoundException();
    }

    public static int func_71526_a(ICommandSender sender, String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("'%s' is not a valid number", number);
        }
    }

    public static class PlayerNotFoundException extends CommandException {
        public PlayerNotFoundException() {
            super("That player cannot be found");
        }
    }

    public static class NumberInvalidException extends CommandException {
        public NumberInvalidException(String message, Object... args) {
            super(String.format(message, args));
        }
    }
}
