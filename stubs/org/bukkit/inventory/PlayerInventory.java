// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.inventory;

/**
 * The stand-in carries no items: the hand is always empty.
 */
public class PlayerInventory {
    public ItemStack getItemInHand() { return null; }
}
