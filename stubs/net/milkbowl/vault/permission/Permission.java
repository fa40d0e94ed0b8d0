// Stand-in for the Vault API (net.milkbowl.vault): only the members this project calls.
package net.milkbowl.vault.permission;

import org.bukkit.OfflinePlayer;

/**
 * Permissions and groups of players, per world.
 */
public abstract class Permission {
    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract boolean hasGroupSupport();

    public abstract boolean playerHas(String world, OfflinePlayer player, String permission);

    public abstract boolean playerAdd(String world, OfflinePlayer player, String permission);

    public abstract boolean playerRemove(String world, OfflinePlayer player, String permission);

    public abstract boolean playerAddTransient(String world, OfflinePlayer player, String permission);

    public abstract boolean playerRemoveTransient(String world, OfflinePlayer player, String permission);

    public abstract boolean groupHas(String world, String group, String permission);

    public abstract boolean groupAdd(String world, String group, String permission);

    public abstract boolean groupRemove(String world, String group, String permission);

    public abstract boolean playerInGroup(String world, OfflinePlayer player, String group);

    public abstract boolean playerAddGroup(String world, OfflinePlayer player, String group);

    public abstract boolean playerRemoveGroup(String world, OfflinePlayer player, String group);

    public abstract String[] getPlayerGroups(String world, OfflinePlayer player);

    /**
     * Null when the player is in no group there.
     */
    public abstract String getPrimaryGroup(String world, OfflinePlayer player);

    public abstract String[] getGroups();
}
