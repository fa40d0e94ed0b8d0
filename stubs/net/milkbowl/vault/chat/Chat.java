// Stand-in for the Vault API (net.milkbowl.vault): only the members this project calls.
package net.milkbowl.vault.chat;

import org.bukkit.OfflinePlayer;

/**
 * Prefixes, suffixes and info nodes of players and groups, per world. The OfflinePlayer overloads
 * go to the by-name ones. Getters give null (or the default) when unset.
 */
public abstract class Chat {
    public abstract String getName();

    public abstract boolean isEnabled();

    /**
     * Abstract in this stub, whereas Vault's Chat takes a Permission in its constructor and
     * answers this call by asking that Permission for the primary group.
     */
    public abstract String getPrimaryGroup(String world, OfflinePlayer player);

    public abstract String getPlayerPrefix(String world, String player);

    public abstract void setPlayerPrefix(String world, String player, String prefix);

    public abstract String getPlayerSuffix(String world, String player);

    public abstract void setPlayerSuffix(String world, String player, String suffix);

    public abstract String getGroupPrefix(String world, String group);

    public abstract void setGroupPrefix(String world, String group, String prefix);

    public abstract String getGroupSuffix(String world, String group);

    public abstract void setGroupSuffix(String world, String group, String suffix);

    public abstract int getPlayerInfoInteger(String world, String player, String node, int defaultValue);

    public abstract void setPlayerInfoInteger(String world, String player, String node, int value);

    public abstract int getGroupInfoInteger(String world, String group, String node, int defaultValue);

    public abstract void setGroupInfoInteger(String world, String group, String node, int value);

    public abstract double getPlayerInfoDouble(String world, String player, String node, double defaultValue);

    public abstract void setPlayerInfoDouble(String world, String player, String node, double value);

    public abstract double getGroupInfoDouble(String world, String group, String node, double defaultValue);

    public abstract void setGroupInfoDouble(String world, String group, String node, double value);

    public abstract boolean getPlayerInfoBoolean(String world, String player, String node, boolean defaultValue);

    public abstract void setPlayerInfoBoolean(String world, String player, String node, boolean value);

    public abstract boolean getGroupInfoBoolean(String world, String group, String node, boolean defaultValue);

    public abstract void setGroupInfoBoolean(String world, String group, String node, boolean value);

    public abstract String getPlayerInfoString(String world, String player, String node, String defaultValue);

    public abstract void setPlayerInfoString(String world, String player, String node, String value);

    public abstract String getGroupInfoString(String world, String group, String node, String defaultValue);

    public abstract void setGroupInfoString(String world, String group, String node, String value);

    public String getPlayerPrefix(String world, OfflinePlayer player) { return getPlayerPrefix(world, player.getName()); }

    public void setPlayerPrefix(String world, OfflinePlayer player, String prefix) { setPlayerPrefix(world, player.getName(), prefix); }

    public String getPlayerSuffix(String world, OfflinePlayer player) { return getPlayerSuffix(world, player.getName()); }

    public void setPlayerSuffix(String world, OfflinePlayer player, String suffix) { setPlayerSuffix(world, player.getName(), suffix); }

    public int getPlayerInfoInteger(String world, OfflinePlayer player, String node, int defaultValue) {
        return getPlayerInfoInteger(world, player.getName(), node, defaultValue);
    }

    public void setPlayerInfoInteger(String world, OfflinePlayer player, String node, int value) {
        setPlayerInfoInteger(world, player.getName(), node, value);
    }

    public double getPlayerInfoDouble(String world, OfflinePlayer player, String node, double defaultValue) {
        return getPlayerInfoDouble(world, player.getName(), node, defaultValue);
    }

    public void setPlayerInfoDouble(String world, OfflinePlayer player, String node, double value) {
        setPlayerInfoDouble(world, player.getName(), node, value);
    }

    public boolean getPlayerInfoBoolean(String world, OfflinePlayer player, String node, boolean defaultValue) {
        return getPlayerInfoBoolean(world, player.getName(), node, defaultValue);
    }

    public void setPlayerInfoBoolean(String world, OfflinePlayer player, String node, boolean value) {
        setPlayerInfoBoolean(world, player.getName(), node, value);
    }

    public String getPlayerInfoString(String world, OfflinePlayer player, String node, String defaultValue) {
        return getPlayerInfoString(world, player.getName(), node, defaultValue);
    }

    public void setPlayerInfoString(String world, OfflinePlayer player, String node, String value) {
        setPlayerInfoString(world, player.getName(), node, value);
    }
}
