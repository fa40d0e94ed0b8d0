// Stand-in for WorldGuard (com.sk89q.worldguard): only the members this project calls.
package com.sk89q.worldguard.protection.managers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/**
 * The regions of one world, by id; adding one with a used id replaces it.
 */
public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new ConcurrentHashMap<>();

    public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }

    public ApplicableRegionSet getApplicableRegions(Vector point) {
        return new ApplicableRegionSet(regions.values().stream().filter(r -> r.contains(point)).collect(Collectors.toList()));
    }
}
