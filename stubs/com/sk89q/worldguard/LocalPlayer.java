// Stand-in for WorldGuard (com.sk89q.worldguard): only the members this project calls.
package com.sk89q.worldguard;

/**
 * A player as regions see it: by name.
 */
public class LocalPlayer {
    private final String name;

    public LocalPlayer(String name) { this.name = name; }

    public String getName() { return name; }
}
