// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements OfflinePlayer {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, UUID uuid, World world) {
        super(uuid, world);
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    public PlayerInventory getInventory() { return inventory; }
}
