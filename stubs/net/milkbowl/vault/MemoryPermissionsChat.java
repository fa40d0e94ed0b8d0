// Stand-in for a Vault permissions + chat provider plugin: one in-memory store, per world.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;

/**
 * The Permission provider itself; getChat() is the Chat view of the same store. Players are kept
 * by name, everything per world. A player has a permission given to it (also transiently) or to
 * one of its groups there; its first group is its primary one.
 */
public class MemoryPermissionsChat extends Permission {
    private final Map<String, Set<String>> sets = new HashMap<>();
    private final Set<String> groups = new LinkedHashSet<>();
    private final Map<String, Object> info = new HashMap<>();
    private final Chat chat = new MemoryChat();

    public Chat getChat() { return chat; }

    @Override
    public String getName() { return "MemoryPermissions"; }

    @Override
    public boolean isEnabled() { return true; }

    @Override
    public boolean hasGroupSupport() { return true; }

    /**
     * Only exact nodes match: a wildcard node given to the player or to a group grants nothing
     * here, and groups never inherit from other groups, whereas permission plugins behind Vault
     * usually resolve both.
     */
    @Override
    public synchronized boolean playerHas(String world, OfflinePlayer player, String permission) {
        String name = player.getName();
        return set(world, "p:" + name).contains(permission) || set(world, "t:" + name).contains(permission)
                || set(world, "m:" + name).stream().anyMatch(group -> set(world, "g:" + group).contains(permission));
    }

    @Override
    public boolean playerAdd(String world, OfflinePlayer player, String permission) { return add(world, "p:" + player.getName(), permission); }

    @Override
    public boolean playerRemove(String world, OfflinePlayer player, String permission) { return remove(world, "p:" + player.getName(), permission); }

    /**
     * Transient nodes are stored per world for any player, online or not, and never reach the
     * Bukkit player's own permissions, while Vault applies transient permissions to the online
     * player through a permission attachment.
     */
    @Override
    public boolean playerAddTransient(String world, OfflinePlayer player, String permission) {
        return add(world, "t:" + player.getName(), permission);
    }

    @Override
    public boolean playerRemoveTransient(String world, OfflinePlayer player, String permission) {
        return remove(world, "t:" + player.getName(), permission);
    }

    @Override
    public synchronized boolean groupHas(String world, String group, String permission) { return set(world, "g:" + group).contains(permission); }

    @Override
    public boolean groupAdd(String world, String group, String permission) { return add(world, "g:" + group, permission); }

    @Override
    public boolean groupRemove(String world, String group, String permission) { return remove(world, "g:" + group, permission); }

    @Override
    public synchronized boolean playerInGroup(String world, OfflinePlayer player, String group) {
        return set(world, "m:" + player.getName()).contains(group);
    }

    @Override
    public boolean playerAddGroup(String world, OfflinePlayer player, String group) { return add(world, "m:" + player.getName(), group); }

    @Override
    public boolean playerRemoveGroup(String world, OfflinePlayer player, String group) { return remove(world, "m:" + player.getName(), group); }

    @Override
    public synchronized String[] getPlayerGroups(String world, OfflinePlayer player) {
        return set(world, "m:" + player.getName()).toArray(new String[0]);
    }

    @Override
    public synchronized String getPrimaryGroup(String world, OfflinePlayer player) {
        return set(world, "m:" + player.getName()).stream().findFirst().orElse(null);
    }

    @Override
    public synchronized String[] getGroups() { return groups.toArray(new String[0]); }

    /**
     * Who is "p:player", "t:player" (transient), "g:group" (its permissions) or "m:player" (its groups).
     */
    private Set<String> set(String world, String who) { return sets.computeIfAbsent(world + "\n" + who, k -> new LinkedHashSet<>()); }

    private synchronized boolean add(String world, String who, String value) {
        if (who.startsWith("g:")) groups.add(who.substring(2));
        if (who.startsWith("m:")) groups.add(value);
        set(world, who).add(value);
        return true;
    }

    private synchronized boolean remove(String world, String who, String value) { return set(world, who).remove(value); }

    private synchronized <T> T getInfo(String world, String who, String node, T defaultValue, Class<T> type) {
        Object value = info.get(world + "\n" + who + "\n" + node);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    private synchronized void setInfo(String world, String who, String node, Object value) {
        if (value == null) info.remove(world + "\n" + who + "\n" + node);
        else info.put(world + "\n" + who + "\n" + node, value);
    }

    /**
     * Prefix and suffix are the info nodes "prefix" and "suffix". Player nodes are under "p:", group
     * nodes under "g:".
     */
    private class MemoryChat extends Chat {
        @Override
        public String getName() { return "MemoryChat"; }

        @Override
        public boolean isEnabled() { return true; }

        @Override
        public String getPrimaryGroup(String world, OfflinePlayer player) { return MemoryPermissionsChat.this.getPrimaryGroup(world, player); }

        @Override
        public String getPlayerPrefix(String world, String player) { return getInfo(world, "p:" + player, "prefix", null, String.class); }

        @Override
        public void setPlayerPrefix(String world, String player, String prefix) { setInfo(world, "p:" + player, "prefix", prefix); }

        @Override
        public String getPlayerSuffix(String world, String player) { return getInfo(world, "p:" + player, "suffix", null, String.class); }

        @Override
        public void setPlayerSuffix(String world, String player, String suffix) { setInfo(world, "p:" + player, "suffix", suffix); }

        @Override
        public String getGroupPrefix(String world, String group) { return getInfo(world, "g:" + group, "prefix", null, String.class); }

        @Override
        public void setGroupPrefix(String world, String group, String prefix) { setInfo(world, "g:" + group, "prefix", prefix); }

        @Override
        public String getGroupSuffix(String world, String group) { return getInfo(world, "g:" + group, "suffix", null, String.class); }

        @Override
        public void setGroupSuffix(String world, String group, String suffix) { setInfo(world, "g:" + group, "suffix", suffix); }

        @Override
        public int getPlayerInfoInteger(String world, String player, String node, int defaultValue) {
            return getInfo(world, "p:" + player, node, defaultValue, Integer.class);
        }

        @Override
        public void setPlayerInfoInteger(String world, String player, String node, int value) { setInfo(world, "p:" + player, node, value); }

        @Override
        public int getGroupInfoInteger(String world, String group, String node, int defaultValue) {
            return getInfo(world, "g:" + group, node, defaultValue, Integer.class);
        }

        @Override
        public void setGroupInfoInteger(String world, String group, String node, int value) { setInfo(world, "g:" + group, node, value); }

        @Override
        public double getPlayerInfoDouble(String world, String player, String node, double defaultValue) {
            return getInfo(world, "p:" + player, node, defaultValue, Double.class);
        }

        @Override
        public void setPlayerInfoDouble(String world, String player, String node, double value) { setInfo(world, "p:" + player, node, value); }

        @Override
        public double getGroupInfoDouble(String world, String group, String node, double defaultValue) {
            return getInfo(world, "g:" + group, node, defaultValue, Double.class);
        }

        @Override
        public void setGroupInfoDouble(String world, String group, String node, double value) { setInfo(world, "g:" + group, node, value); }

        @Override
        public boolean getPlayerInfoBoolean(String world, String player, String node, boolean defaultValue) {
            return getInfo(world, "p:" + player, node, defaultValue, Boolean.class);
        }

        @Override
        public void setPlayerInfoBoolean(String world, String player, String node, boolean value) { setInfo(world, "p:" + player, node, value); }

        @Override
        public boolean getGroupInfoBoolean(String world, String group, String node, boolean defaultValue) {
            return getInfo(world, "g:" + group, node, defaultValue, Boolean.class);
        }

        @Override
        public void setGroupInfoBoolean(String world, String group, String node, boolean value) { setInfo(world, "g:" + group, node, value); }

        @Override
        public String getPlayerInfoString(String world, String player, String node, String defaultValue) {
            return getInfo(world, "p:" + player, node, defaultValue, String.class);
        }

        @Override
        public void setPlayerInfoString(String world, String player, String node, String value) { setInfo(world, "p:" + player, node, value); }

        @Override
        public String getGroupInfoString(String world, String group, String node, String defaultValue) {
            return getInfo(world, "g:" + group, node, defaultValue, String.class);
        }

        @Override
        public void setGroupInfoString(String world, String group, String node, String value) { setInfo(world, "g:" + group, node, value); }
    }
}
