// Stand-in for WorldEdit (com.sk89q.worldedit): only the members this project calls.
package com.sk89q.worldedit;

/**
 * A block position.
 */
public class Vector {
    /**
     * Plain int fields here; WorldEdit's Vector keeps doubles behind getters.
     */
    public final int x, y, z;

    public Vector(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
