// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.block;

import org.bukkit.World;

/**
 * A block position in a world; the stand-in keeps no block contents.
 */
public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }
}
