// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;

public class Minecraft {
    /**
     * The stub never sets field_71439_g, so it stays null; the game sets it on joining a world.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    /** The client's player; null while the client is not in a world. */
    public EntityPlayerSP field_71439_g;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
