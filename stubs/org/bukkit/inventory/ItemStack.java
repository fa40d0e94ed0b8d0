// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.inventory;

public class ItemStack {
}
