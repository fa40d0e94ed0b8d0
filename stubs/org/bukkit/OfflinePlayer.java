// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit;

public interface OfflinePlayer {
    /**
     * Null for a player the server never saw.
     */
    String getName();
}
