// Stand-in for WorldGuard (com.sk89q.worldguard): only the members this project calls.
package com.sk89q.worldguard.protection;

import java.util.Iterator;
import java.util.List;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/**
 * The regions that contain one point.
 */
public class ApplicableRegionSet implements Iterable<ProtectedRegion> {
    private final List<ProtectedRegion> regions;

    public ApplicableRegionSet(List<ProtectedRegion> regions) { this.regions = regions; }

    @Override
    public Iterator<ProtectedRegion> iterator() { return regions.iterator(); }

    public boolean isMemberOfAll(LocalPlayer player) {
        return regions.stream().allMatch(region -> region.isMember(player));
    }

    public boolean isOwnerOfAll(LocalPlayer player) {
        return regions.stream().allMatch(region -> region.isOwner(player));
    }
}
