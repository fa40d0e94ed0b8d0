/*
 * Forwards the forgery chat API to a Vault Chat provider, mostly as one call per method.
 * Per-player overloads first turn their input into the world name and player form that Vault
 * takes. Player overloads pass the player's current world and the Player itself, while
 * world-and-UUID overloads pass the caller's world and the stored name. Group membership and group
 * lists are answered by ForgeryAPI.INSTANCE.permissions rather than Chat, so they depend on the
 * permissions backend held there.
 */
package by.lanvinex.pluginforgery.impl.vault;

import by.lanvinex.pluginforgery.ForgeryAPI;
import by.lanvinex.pluginforgery.api.chat.IForgeryChat;

import java.util.UUID;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Wraps a Vault Chat provider. Overloads that take a world and a UUID resolve the player through
 * Bukkit.getOfflinePlayer, so they also work for offline players; those that take only a UUID or
 * a name use the world the player is in now, so they need the player online.
 */
public class VaultForgeryChat implements IForgeryChat {

    /**
     * Provider that all chat calls go to; isEnabled and getName report its state and name rather
     * than fixed values.
     */
    private final Chat chat;

    public VaultForgeryChat(Chat chat) {
        this.chat = chat;
    }

    @Override
    public boolean isEnabled() {
        return chat.isEnabled();
    }

    @Override
    public String getName() {
        return chat.getName();
    }

    @Override
    public String getPlayerPrefix(String world, UUID uuid) {
        // The world comes from the caller, while only the name is taken from the player.
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Vault is queried by name here, not by the OfflinePlayer, so the lookup keys on whatever
        // name Bukkit holds for this UUID.
        return chat.getPlayerPrefix(world, player.getName());
    }

    @Override
    public String getPlayerPrefix(UUID uuid) {
        // The player must be online for Bukkit.getPlayer to find them; the world is the one they
        // are in at call time. For example, a player now standing in a world named mining gets
        // that world's prefix.
        Player player = Bukkit.getPlayer(uuid);
        return chat.getPlayerPrefix(player.getWorld().getName(), player.getName());
    }

    @Override
    public String getPlayerPrefix(String world, String name) {
        // Passes both strings through unchanged, with no player lookup.
        return chat.getPlayerPrefix(world, name);
    }

    @Override
    public String getPlayerPrefix(String name) {
        Player player = Bukkit.getPlayer(name);
        // The player lookup only supplies the world, and the name handed to Vault is the one the
        // caller gave.
        return chat.getPlayerPrefix(player.getWorld().getName(), name);
    }

    @Override
    public String getPlayerPrefix(Player player) {
        // Hands the Player itself to the Vault overload that takes an OfflinePlayer, so no name is
        // involved.
        return chat.getPlayerPrefix(player.getWorld().getName(), player);
    }

    @Override
    public void setPlayerPrefix(String world, UUID uuid, String prefix) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // The prefix is written for the caller's world under the stored name, so it does not
        // depend on the player being online.
        chat.setPlayerPrefix(world, player.getName(), prefix);
    }

    @Override
    public void setPlayerPrefix(Player player, String prefix) {
        // The prefix is written only for the world the player is in now; other worlds keep their
        // own values.
        chat.setPlayerPrefix(player.getWorld().getName(), player, prefix);
    }

    @Override
    public String getPlayerSuffix(String world, UUID uuid) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Same lookup as the world-and-UUID prefix getter, reading the suffix node instead.
        return chat.getPlayerSuffix(world, player.getName());
    }

    @Override
    public String getPlayerSuffix(Player player) {
        // Player form: current world plus the Player object.
        return chat.getPlayerSuffix(player.getWorld().getName(), player);
    }

    @Override
    public void setPlayerSuffix(String world, UUID uuid, String suffix) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Writes under the stored name for the given world, like setPlayerPrefix with a UUID.
        chat.setPlayerSuffix(world, player.getName(), suffix);
    }

    @Override
    public void setPlayerSuffix(Player player, String suffix) {
        // Current-world write, so moving to another world later can show a different suffix.
        chat.setPlayerSuffix(player.getWorld().getName(), player, suffix);
    }

    /**
     * Group overloads pass the world name straight to Vault, the String ones as given and the
     * World ones by its name.
     */
    @Override
    public String getGroupPrefix(String world, String group) {
        return chat.getGroupPrefix(world, group);
    }

    @Override
    public String getGroupPrefix(World world, String group) {
        // Only the World's name reaches Vault, so this gives the same result as the String
        // overload with that name.
        return chat.getGroupPrefix(world.getName(), group);
    }

    @Override
    public void setGroupPrefix(String world, String group, String prefix) {
        chat.setGroupPrefix(world, group, prefix);
    }

    @Override
    public void setGroupPrefix(World world, String group, String prefix) {
        // Same as the String overload for the world's name.
        chat.setGroupPrefix(world.getName(), group, prefix);
    }

    @Override
    public String getGroupSuffix(String world, String group) {
        return chat.getGroupSuffix(world, group);
    }

    @Override
    public String getGroupSuffix(World world, String group) {
        return chat.getGroupSuffix(world.getName(), group);
    }

    @Override
    public void setGroupSuffix(String world, String group, String suffix) {
        chat.setGroupSuffix(world, group, suffix);
    }

    @Override
    public void setGroupSuffix(World world, String group, String suffix) {
        chat.setGroupSuffix(world.getName(), group, suffix);
    }

    @Override
    public int getPlayerInfoInteger(String world, UUID uuid, String node, int defaultValue) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // The default is passed to Vault as given, and the provider decides when to return it
        // instead of a stored value.
        return chat.getPlayerInfoInteger(world, player.getName(), node, defaultValue);
    }

    @Override
    public int getPlayerInfoInteger(Player player, String node, int defaultValue) {
        // Reads the node in the player's current world, passing the Player rather than a name.
        return chat.getPlayerInfoInteger(player.getWorld().getName(), player, node, defaultValue);
    }

    @Override
    public void setPlayerInfoInteger(String world, UUID uuid, String node, int value) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Stores the value for the caller's world under the player's stored name.
        chat.setPlayerInfoInteger(world, player.getName(), node, value);
    }

    @Override
    public void setPlayerInfoInteger(Player player, String node, int value) {
        chat.setPlayerInfoInteger(player.getWorld().getName(), player, node, value);
    }

    @Override
    public int getGroupInfoInteger(String world, String group, String node, int defaultValue) {
        return chat.getGroupInfoInteger(world, group, node, defaultValue);
    }

    @Override
    public int getGroupInfoInteger(World world, String group, String node, int defaultValue) {
        return chat.getGroupInfoInteger(world.getName(), group, node, defaultValue);
    }

    @Override
    public void setGroupInfoInteger(String world, String group, String node, int value) {
        chat.setGroupInfoInteger(world, group, node, value);
    }

    @Override
    public void setGroupInfoInteger(World world, String group, String node, int value) {
        chat.setGroupInfoInteger(world.getName(), group, node, value);
    }

    @Override
    public double getPlayerInfoDouble(String world, UUID uuid, String node, double defaultValue) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Same pattern as the integer getter: caller's world and stored name, default passed
        // through.
        return chat.getPlayerInfoDouble(world, player.getName(), node, defaultValue);
    }

    @Override
    public double getPlayerInfoDouble(Player player, String node, double defaultValue) {
        return chat.getPlayerInfoDouble(player.getWorld().getName(), player, node, defaultValue);
    }

    @Override
    public void setPlayerInfoDouble(String world, UUID uuid, String node, double value) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Writes the double for the caller's world under the stored name.
        chat.setPlayerInfoDouble(world, player.getName(), node, value);
    }

    @Override
    public void setPlayerInfoDouble(Player player, String node, double value) {
        chat.setPlayerInfoDouble(player.getWorld().getName(), player, node, value);
    }

    @Override
    public double getGroupInfoDouble(String world, String group, String node, double defaultValue) {
        return chat.getGroupInfoDouble(world, group, node, defaultValue);
    }

    @Override
    public double getGroupInfoDouble(World world, String group, String node, double defaultValue) {
        return chat.getGroupInfoDouble(world.getName(), group, node, defaultValue);
    }

    @Override
    public void setGroupInfoDouble(String world, String group, String node, double value) {
        chat.setGroupInfoDouble(world, group, node, value);
    }

    @Override
    public void setGroupInfoDouble(World world, String group, String node, double value) {
        chat.setGroupInfoDouble(world.getName(), group, node, value);
    }

    @Override
    public boolean getPlayerInfoBoolean(String world, UUID uuid, String node, boolean defaultValue) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // The boolean default, for example false, goes to Vault unchanged.
        return chat.getPlayerInfoBoolean(world, player.getName(), node, defaultValue);
    }

    @Override
    public boolean getPlayerInfoBoolean(Player player, String node, boolean defaultValue) {
        return chat.getPlayerInfoBoolean(player.getWorld().getName(), player, node, defaultValue);
    }

    @Override
    public void setPlayerInfoBoolean(String world, UUID uuid, String node, boolean value) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        chat.setPlayerInfoBoolean(world, player.getName(), node, value);
    }

    @Override
    public void setPlayerInfoBoolean(Player player, String node, boolean value) {
        chat.setPlayerInfoBoolean(player.getWorld().getName(), player, node, value);
    }

    @Override
    public boolean getGroupInfoBoolean(String world, String group, String node, boolean defaultValue) {
        return chat.getGroupInfoBoolean(world, group, node, defaultValue);
    }

    @Override
    public boolean getGroupInfoBoolean(World world, String group, String node, boolean defaultValue) {
        return chat.getGroupInfoBoolean(world.getName(), group, node, defaultValue);
    }

    @Override
    public void setGroupInfoBoolean(String world, String group, String node, boolean value) {
        chat.setGroupInfoBoolean(world, group, node, value);
    }

    @Override
    public void setGroupInfoBoolean(World world, String group, String node, boolean value) {
        chat.setGroupInfoBoolean(world.getName(), group, node, value);
    }

    @Override
    public String getPlayerInfoString(String world, UUID uuid, String node, String defaultValue) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // The String default may be any value the caller picks, null included; it is forwarded
        // unchanged.
        return chat.getPlayerInfoString(world, player.getName(), node, defaultValue);
    }

    @Override
    public String getPlayerInfoString(Player player, String node, String defaultValue) {
        return chat.getPlayerInfoString(player.getWorld().getName(), player, node, defaultValue);
    }

    @Override
    public void setPlayerInfoString(String world, UUID uuid, String node, String value) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Writes the string node for the given world under the stored name.
        chat.setPlayerInfoString(world, player.getName(), node, value);
    }

    @Override
    public void setPlayerInfoString(Player player, String node, String value) {
        chat.setPlayerInfoString(player.getWorld().getName(), player, node, value);
    }

    @Override
    public String getGroupInfoString(String world, String group, String node, String defaultValue) {
        return chat.getGroupInfoString(world, group, node, defaultValue);
    }

    @Override
    public String getGroupInfoString(World world, String group, String node, String defaultValue) {
        return chat.getGroupInfoString(world.getName(), group, node, defaultValue);
    }

    @Override
    public void setGroupInfoString(String world, String group, String node, String value) {
        chat.setGroupInfoString(world, group, node, value);
    }

    @Override
    public void setGroupInfoString(World world, String group, String node, String value) {
        chat.setGroupInfoString(world.getName(), group, node, value);
    }

    @Override
    public boolean playerInGroup(String world, UUID uuid, String group) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // Membership goes through the permissions adapter, not Chat, with the caller's world and
        // the OfflinePlayer.
        return ForgeryAPI.INSTANCE.permissions.playerInGroup(world, player, group);
    }

    @Override
    public boolean playerInGroup(Player player, String group) {
        // Uses the player's current world, so the same group check can differ between worlds.
        return ForgeryAPI.INSTANCE.permissions.playerInGroup(player.getWorld().getName(), player, group);
    }

    @Override
    public String[] getPlayerGroups(String world, UUID uuid) {
        // The UUID is passed on directly, without resolving a player first.
        return ForgeryAPI.INSTANCE.permissions.getPlayerGroups(world, uuid);
    }

    @Override
    public String[] getPlayerGroups(Player player) {
        // Sends the current world name and the player's UUID to the permissions adapter.
        return ForgeryAPI.INSTANCE.permissions.getPlayerGroups(player.getWorld().getName(), player.getUniqueId());
    }

    @Override
    public String getPrimaryGroup(String world, UUID uuid) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        // The primary group comes from the Chat provider, unlike membership and group lists, which
        // come from the permissions adapter.
        return chat.getPrimaryGroup(world, player);
    }

    @Override
    public String getPrimaryGroup(Player player) {
        // Current world plus the Player, as in the other Player overloads.
        return chat.getPrimaryGroup(player.getWorld().getName(), player);
    }

    @Override
    public String[] getGroups() {
        // Lists all groups from the permissions adapter, with no world or player involved.
        return ForgeryAPI.INSTANCE.permissions.getGroups();
    }
}
