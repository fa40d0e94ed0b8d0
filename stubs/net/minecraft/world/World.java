// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

public class World {
    private final WorldInfo worldInfo;

    public World(String name) {
        this.worldInfo = new WorldInfo(name);
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }
}
