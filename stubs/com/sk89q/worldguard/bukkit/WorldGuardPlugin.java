// Stand-in for WorldGuard (com.sk89q.worldguard): only the members this project calls.
package com.sk89q.worldguard.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Region managers per world, and the protection: breaking or clicking a block inside a region is
 * cancelled for a player who is not a member of every region there.
 */
public class WorldGuardPlugin {
    private static volatile WorldGuardPlugin instance;

    private final Map<String, RegionManager> managers = new ConcurrentHashMap<>();

    /**
     * Needs the Bukkit server set: registers the protection with its PluginManager.
     */
    public static WorldGuardPlugin start() {
        WorldGuardPlugin plugin = new WorldGuardPlugin();
        Bukkit.getPluginManager().registerEvent(BlockBreakEvent.class, e -> plugin.protect(e, e.getPlayer(), e.getBlock()));
        Bukkit.getPluginManager().registerEvent(PlayerInteractEvent.class, e -> plugin.protect(e, e.getPlayer(), e.getClickedBlock()));
        return instance = plugin;
    }

    /**
     * Also turns the protection of the stopped instance off.
     */
    public static void stop() { instance = null; }

    public static WorldGuardPlugin inst() {
        WorldGuardPlugin plugin = instance;
        // WorldGuard's inst() returns null before the plugin is enabled instead of throwing.
        if (plugin == null) throw new IllegalStateException("WorldGuard is not running");
        return plugin;
    }

    public RegionManager getRegionManager(World world) { return managers.computeIfAbsent(world.getName(), k -> new RegionManager()); }

    /**
     * The silenced flag is ignored here; WorldGuard keeps it on the wrapper.
     */
    public LocalPlayer wrapPlayer(Player player, boolean silenced) { return new LocalPlayer(player.getName()); }

    private void protect(Event event, Player player, Block block) {
        if (instance != this || block == null || player == null) return;
        Vector point = new Vector(block.getX(), block.getY(), block.getZ());
        if (!getRegionManager(block.getWorld()).getApplicableRegions(point).isMemberOfAll(wrapPlayer(player, true))) event.setCancelled(true);
    }
}
