// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public CommandException(String message) {
        super(message);
    }
}
