// Stand-in for the Forge + Bukkit hybrid server program, with one client in the same JVM: it starts
// the mod and the plugins the way that host does, and plays players joining and leaving and server ticks.
package hybrid;

import com.earth2me.essentials.Essentials;
import com.niko.watcher.Main;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.milkbowl.vault.MemoryPermissionsChat;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HybridServer {
    public static final String WORLD = "world";

    public final MinecraftServer server = new MinecraftServer(100);
    public final World world = new World(WORLD);
    public final Server bukkit = new Server();
    public final org.bukkit.World bukkitWorld = bukkit.addWorld(WORLD);
    public final MemoryPermissionsChat permissions = new MemoryPermissionsChat();
    public Essentials essentials;
    public Main onlineWatcher;
    public WorldGuardPlugin worldGuard;
    public JavaPlugin forgery;

    public HybridServer() {
        Bukkit.setServer(bukkit);
        Minecraft.func_71410_x().field_71439_g = null;
        Essentials.instance = null;
        WorldGuardPlugin.stop();
        Main.stop();
    }

    /** The whole start: the mod, then the outside plugins, then PluginForgery. */
    public HybridServer start() throws Exception {
        loadMod("forgelin", "multicore");
        startPlugins();
        enableForgery();
        return this;
    }

    /** FML loads the mod for the client side: this JVM plays one client too, so both halves run. */
    public void loadMod(String... otherMods) throws Exception {
        Loader.loadMod(Class.forName("net.welteria.mwtab.MWTabMod"), Side.CLIENT, server, otherMods);
    }

    /** Vault with the in-memory permissions and chat, Essentials as the economy, WorldGuard, OnlineWatcher. */
    public void startPlugins() {
        bukkit.getServicesManager().register(Permission.class, permissions);
        bukkit.getServicesManager().register(Chat.class, permissions.getChat());
        essentials = Essentials.start();
        bukkit.getServicesManager().register(Economy.class, essentials);
        worldGuard = WorldGuardPlugin.start();
        onlineWatcher = Main.start();
    }

    /** Bukkit loads the class named by plugin.yml's main and enables it. */
    public void enableForgery() {
        forgery = bukkit.getPluginManager().loadPlugin("plugin.yml");
    }

    public void disableForgery() {
        if (forgery != null) bukkit.getPluginManager().disablePlugin(forgery);
        forgery = null;
    }

    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public EntityPlayerMP player(String name) {
        for (EntityPlayerMP player : server.func_71203_ab().field_72404_b) {
            if (player.func_70005_c_().equals(name)) return player;
        }
        return null;
    }

    /**
     * A player connects: a Minecraft player with its Bukkit twin. The group and prefix (either may be
     * null) go to the permissions and chat provider first. While no client is connected, the joining
     * player is the client of this JVM.
     */
    public EntityPlayerMP join(String name, String group, String prefix) {
        UUID uuid = uuidOf(name);
        Player twin = new Player(name, uuid, bukkitWorld);
        if (group != null) permissions.playerAddGroup(WORLD, twin, group);
        if (prefix != null) permissions.getChat().setPlayerPrefix(WORLD, name, prefix);
        EntityPlayerMP player = new EntityPlayerMP(world, name, uuid, twin);
        bukkit.addPlayer(twin);
        server.func_71203_ab().field_72404_b.add(player);
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71439_g == null) minecraft.field_71439_g = new EntityPlayerSP(world, name, uuid);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void leave(String name) {
        EntityPlayerMP player = player(name);
        if (player == null) return;
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.func_71203_ab().field_72404_b.remove(player);
        bukkit.removePlayer((Player) player.getBukkitEntity());
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71439_g != null && minecraft.field_71439_g.func_70005_c_().equals(name)) minecraft.field_71439_g = null;
    }

    /** Server ticks, each taking the given milliseconds; OnlineWatcher counts online time by them. */
    public void tick(int count, long millis) {
        for (int i = 0; i < count; i++) {
            server.tick(millis * 1_000_000L);
            if (onlineWatcher != null) onlineWatcher.tick(millis);
        }
    }
}
