/*
 * Adapts a Vault `Permission` service to the project's `IForgeryPermissions` interface. Methods
 * that identify the player by UUID first turn it into a Bukkit `OfflinePlayer` through
 * `getOfflinePlayer`, then call Vault's `OfflinePlayer` overloads. Group-only calls and the
 * `OfflinePlayer` overload of `playerInGroup` pass their arguments straight through. The wrapped
 * service, set once in the constructor, is the only state.
 */
package by.lanvinex.pluginforgery.impl.vault;

import by.lanvinex.pluginforgery.api.permission.IForgeryPermissions;

import java.util.UUID;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class VaultForgeryPermissions implements IForgeryPermissions {
    private final Permission permission;

    public VaultForgeryPermissions(Permission permission) {
        this.permission = permission;
    }

    @Override
    public String getName() { return permission.getName(); }

    @Override
    public boolean isEnabled() { return permission.isEnabled(); }

    @Override
    public boolean playerHas(String world, UUID player, String permission) {
        // The String parameter named `permission` shadows the field, so `this.` is required here
        // and in the other methods with that parameter to reach the Vault service.
        return this.permission.playerHas(world, getOfflinePlayer(player), permission);
    }

    @Override
    public boolean playerAdd(String world, UUID player, String permission) {
        return this.permission.playerAdd(world, getOfflinePlayer(player), permission);
    }

    @Override
    public boolean playerAddTransient(String worldName, UUID player, String permission) {
        return this.permission.playerAddTransient(worldName, getOfflinePlayer(player), permission);
    }

    @Override
    public boolean playerRemove(String world, UUID player, String permission) {
        return this.permission.playerRemove(world, getOfflinePlayer(player), permission);
    }

    @Override
    public boolean playerRemoveTransient(String world, UUID player, String permission) {
        return this.permission.playerRemoveTransient(world, getOfflinePlayer(player), permission);
    }

    @Override
    public boolean groupHas(String world, String group, String permission) {
        return this.permission.groupHas(world, group, permission);
    }

    @Override
    public boolean groupAdd(String world, String group, String permission) {
        return this.permission.groupAdd(world, group, permission);
    }

    @Override
    public boolean groupRemove(String world, String group, String permission) {
        return this.permission.groupRemove(world, group, permission);
    }

    @Override
    public boolean playerInGroup(String world, UUID player, String group) {
        // No parameter shadows the field in the group-membership methods, so the bare name already
        // refers to the Vault service.
        return permission.playerInGroup(world, getOfflinePlayer(player), group);
    }

    @Override
    public boolean playerInGroup(String world, OfflinePlayer player, String group) {
        // This overload takes an `OfflinePlayer` the caller already has and skips the UUID lookup.
        return permission.playerInGroup(world, player, group);
    }

    @Override
    public boolean playerAddGroup(String world, UUID player, String group) {
        return permission.playerAddGroup(world, getOfflinePlayer(player), group);
    }

    @Override
    public boolean playerRemoveGroup(String world, UUID player, String group) {
        return permission.playerRemoveGroup(world, getOfflinePlayer(player), group);
    }

    @Override
    public String[] getPlayerGroups(String world, UUID player) {
        // The array comes back exactly as the Vault provider returns it.
        return permission.getPlayerGroups(world, getOfflinePlayer(player));
    }

    @Override
    public String getPrimaryGroup(String world, UUID player) {
        return permission.getPrimaryGroup(world, getOfflinePlayer(player));
    }

    @Override
    public String[] getGroups() { return permission.getGroups(); }

    @Override
    public boolean hasGroupSupport() { return permission.hasGroupSupport(); }

    /**
     * Bukkit's UUID lookup returns an `OfflinePlayer` even when the player is not online, so the
     * UUID-based methods can still reach players who have left, as far as the Vault provider
     * supports it.
     */
    private OfflinePlayer getOfflinePlayer(UUID uuid) {
        return Bukkit.getOfflinePlayer(uuid);
    }
}
