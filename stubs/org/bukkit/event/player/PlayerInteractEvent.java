// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps only what listeners read: who clicked which block.
 */
public class PlayerInteractEvent extends Event {
    private final Player player;
    private final Block clickedBlock;

    public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clickedBlock, BlockFace face) {
        this.player = player;
        this.clickedBlock = clickedBlock;
    }

    public Player getPlayer() { return player; }

    public Block getClickedBlock() { return clickedBlock; }
}
