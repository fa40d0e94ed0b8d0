// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * The host's worlds, online players (and every player seen), plugins and services.
 */
public class Server {
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, Player> online = new LinkedHashMap<>();
    private final Map<UUID, Player> seen = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public synchronized World addWorld(String name) {
        World world = new World(name);
        worlds.put(name, world);
        return world;
    }

    public synchronized void addPlayer(Player player) {
        online.put(player.getUniqueId(), player);
        seen.put(player.getUniqueId(), player);
    }

    public synchronized void removePlayer(Player player) { online.remove(player.getUniqueId()); }

    public synchronized Collection<Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }

    public synchronized Player getPlayer(String name) {
        // Exact names only, case ignored; Bukkit also matches a name prefix.
        return online.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public synchronized Player getPlayer(UUID uuid) { return online.get(uuid); }

    /**
     * A player seen before, online or not; for an unknown UUID a nameless one.
     */
    public synchronized OfflinePlayer getOfflinePlayer(UUID uuid) {
        Player player = seen.get(uuid);
        return player != null ? player : new Player(null, uuid, null);
    }

    public synchronized World getWorld(String name) { return worlds.get(name); }

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }
}
