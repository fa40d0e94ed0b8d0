// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.block;

public enum BlockFace {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
