// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
    private final String name;

    World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
}
