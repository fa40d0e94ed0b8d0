/*
 * Answers region questions against WorldGuard: whether a block coordinate lies inside any real
 * region, and whether a player is a member or owner of all regions covering it. Public overloads
 * accept the player as a server entity object, converted through the `IBukkitAbuse` obtained from
 * `PluginForgery`, as a username, or as a UUID. They take the world either from the player's
 * current world or by name. All of them funnel into two private `Player`/`World` methods that
 * return false when either is unresolved. State is the WorldGuard plugin and the converter, both
 * fixed at construction.
 */
package by.lanvinex.pluginforgery.impl.worldguard;

import by.lanvinex.pluginforgery.PluginForgery;
import by.lanvinex.pluginforgery.abuse.IBukkitAbuse;
import by.lanvinex.pluginforgery.api.regions.IForgeryRegions;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class WorldGuardForgeryRegions implements IForgeryRegions {
    private final WorldGuardPlugin worldGuard;
    /**
     * Read once in the constructor, so `PluginForgery` must already supply it when this class is
     * created; a later replacement is not picked up.
     */
    private final IBukkitAbuse bukkitAbuse;

    public WorldGuardForgeryRegions(WorldGuardPlugin plugin) {
        worldGuard = plugin;
        bukkitAbuse = PluginForgery.getBukkitAbuseInterface();
    }

    @Override
    public String getName() {
        return "WorldGuard";
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled without consulting WorldGuard, since the instance only exists
        // with a plugin reference.
        return true;
    }

    @Override
    public boolean isPointInRegion(String world, int x, int y, int z) {
        // An unknown world name yields null here and the method falls through to false.
        World w = Bukkit.getWorld(world);
        if(w != null) {
            Vector location = new Vector(x, y, z);
            ApplicableRegionSet regionSet = worldGuard.getRegionManager(w).getApplicableRegions(location);
            // the implicit global region does not count as a region
            for(ProtectedRegion region : regionSet) {
                // Example: a point covered only by `__global__` returns false, while a point
                // inside both `__global__` and a region `spawn` returns true once `spawn` is
                // reached.
                if(!region.getId().equals("__global__")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isPlayerPointMember(Object entityPlayer, int x, int y, int z) {
        // A conversion result of null short-circuits to false before the player's world is read.
        Player player = bukkitAbuse.getBukkitPlayerExplicit(entityPlayer);
        return player != null && isPlayerPointMember(player, player.getWorld(), x, y, z);
    }

    @Override
    public boolean isPlayerPointMember(String username, int x, int y, int z) {
        // `Bukkit.getPlayer` only finds online players, so an offline name gives false rather than
        // an error.
        Player player = Bukkit.getPlayer(username);
        return player != null && isPlayerPointMember(player, player.getWorld(), x, y, z);
    }

    @Override
    public boolean isPlayerPointMember(UUID playerUniqueID, int x, int y, int z) {
        Player player = Bukkit.getPlayer(playerUniqueID);
        return player != null && isPlayerPointMember(player, player.getWorld(), x, y, z);
    }

    @Override
    public boolean isPlayerPointMember(Object entityPlayer, String world, int x, int y, int z) {
        // Here the world comes from the name, not from where the player stands, so a player in one
        // world can be checked against coordinates in another.
        return isPlayerPointMember(bukkitAbuse.getBukkitPlayerExplicit(entityPlayer), Bukkit.getWorld(world), x, y, z);
    }

    @Override
    public boolean isPlayerPointMember(String username, String world, int x, int y, int z) {
        return isPlayerPointMember(Bukkit.getPlayer(username), Bukkit.getWorld(world), x, y, z);
    }

    @Override
    public boolean isPlayerPointMember(UUID playerUniqueID, String world, int x, int y, int z) {
        return isPlayerPointMember(Bukkit.getPlayer(playerUniqueID), Bukkit.getWorld(world), x, y, z);
    }

    /**
     * Shared membership check: rejects an unresolved player or world, then builds the point and
     * asks WorldGuard about the regions applying there.
     */
    private boolean isPlayerPointMember(Player player, World world, int x, int y, int z) {
        if(player == null || world == null)
            return false;

        Vector location = new Vector(x, y, z);
        LocalPlayer localPlayer = worldGuard.wrapPlayer(player, true);
        // Membership must hold for all applicable regions: with two overlapping regions where the
        // player belongs only to one, the result is false.
        return worldGuard.getRegionManager(world).getApplicableRegions(location).isMemberOfAll(localPlayer);
    }

    @Override
    public boolean isPlayerPointOwner(Object entityPlayer, int x, int y, int z) {
        Player player = bukkitAbuse.getBukkitPlayerExplicit(entityPlayer);
        return player != null && isPlayerPointOwner(player, player.getWorld(), x, y, z);
    }

    @Override
    public boolean isPlayerPointOwner(String username, int x, int y, int z) {
        Player player = Bukkit.getPlayer(username);
        return player != null && isPlayerPointOwner(player, player.getWorld(), x, y, z);
    }

    @Override
    public boolean isPlayerPointOwner(UUID playerUniqueID, int x, int y, int z) {
        Player player = Bukkit.getPlayer(playerUniqueID);
        return player != null && isPlayerPointOwner(player, player.getWorld(), x, y, z);
    }

    @Override
    public boolean isPlayerPointOwner(Object entityPlayer, String world, int x, int y, int z) {
        return isPlayerPointOwner(bukkitAbuse.getBukkitPlayerExplicit(entityPlayer), Bukkit.getWorld(world), x, y, z);
    }

    @Override
    public boolean isPlayerPointOwner(String username, String world, int x, int y, int z) {
        return isPlayerPointOwner(Bukkit.getPlayer(username), Bukkit.getWorld(world), x, y, z);
    }

    @Override
    public boolean isPlayerPointOwner(UUID playerUniqueID, String world, int x, int y, int z) {
        return isPlayerPointOwner(Bukkit.getPlayer(playerUniqueID), Bukkit.getWorld(world), x, y, z);
    }

    /**
     * Mirror of the membership check, asking WorldGuard about ownership instead of membership.
     */
    private boolean isPlayerPointOwner(Player player, World world, int x, int y, int z) {
        if(player == null || world == null)
            return false;

        Vector location = new Vector(x, y, z);
        LocalPlayer localPlayer = worldGuard.wrapPlayer(player, true);
        // Ownership must hold for all applicable regions, so owning one of two overlapping regions
        // is not enough.
        return worldGuard.getRegionManager(world).getApplicableRegions(location).isOwnerOfAll(localPlayer);
    }
}
