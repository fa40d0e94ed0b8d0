// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;

/**
 * The server, also its own console: what is sent to it is printed.
 */
public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;
    /** Tick durations in nanoseconds, the last hundred. */
    public final long[] field_71311_j = new long[100];
    public final Map<String, ICommand> commands = new HashMap<>();
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final int maxPlayers;
    private int tickCounter;

    public MinecraftServer(int maxPlayers) {
        this.maxPlayers = maxPlayers;
        instance = this;
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    public int func_71275_y() {
        return maxPlayers;
    }

    /** Host: one server tick that took the given time; FML posts its tick event at start and end. */
    public void tick(long nanos) {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        field_71311_j[tickCounter++ % 100] = nanos;
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** Host: runs a command line as the sender; a failed command replies with its message. */
    public void executeCommand(ICommandSender sender, String line) {
        // Unlike the game, a leading slash is not stripped, so the line must start with the bare
        // command name.
        String[] words = line.trim().split(" +");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new ChatComponentText("§cUnknown command. Try /help for a list of commands"));
            return;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            sender.func_145747_a(new ChatComponentText("§c" + e.getMessage()));
        }
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(ChatComponentText message) {
        System.out.println(message.func_150260_c());
    }
}
