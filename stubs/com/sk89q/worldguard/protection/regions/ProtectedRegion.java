// Stand-in for WorldGuard (com.sk89q.worldguard): only the members this project calls.
package com.sk89q.worldguard.protection.regions;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.LocalPlayer;

/**
 * A cuboid between two corners (both included), with owners and members by player name; an owner
 * counts as a member. The region with id "__global__" contains every point (its corners may be
 * null) and lets everyone through.
 */
public class ProtectedRegion {
    private static final String GLOBAL = "__global__";

    private final String id;
    private final Vector min, max;
    private final Set<String> owners = ConcurrentHashMap.newKeySet();
    private final Set<String> members = ConcurrentHashMap.newKeySet();

    public ProtectedRegion(String id, Vector min, Vector max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }

    public String getId() { return id; }

    /**
     * Gives a live set of names here, where WorldGuard returns a DefaultDomain.
     */
    public Set<String> getOwners() { return owners; }

    public Set<String> getMembers() { return members; }

    public boolean contains(Vector p) {
        return GLOBAL.equals(id) || p.x >= Math.min(min.x, max.x) && p.x <= Math.max(min.x, max.x)
                && p.y >= Math.min(min.y, max.y) && p.y <= Math.max(min.y, max.y)
                && p.z >= Math.min(min.z, max.z) && p.z <= Math.max(min.z, max.z);
    }

    public boolean isOwner(LocalPlayer player) { return GLOBAL.equals(id) || owners.contains(player.getName()); }

    public boolean isMember(LocalPlayer player) { return isOwner(player) || members.contains(player.getName()); }
}
