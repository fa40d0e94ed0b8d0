// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public abstract class JavaPlugin {
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());

    public Server getServer() { return Bukkit.getServer(); }

    public Logger getLogger() { return logger; }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
