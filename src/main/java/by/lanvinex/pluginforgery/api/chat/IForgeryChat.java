/*
 * Declares prefix, suffix, metadata and group operations for players and groups, scoped by world.
 * Most operations come in pairs: one takes a world name with a player UUID or a group name, the
 * other takes a Bukkit Player or World object that carries that context. Typed metadata nodes come
 * in four kinds, int, double, boolean and String, each with the same get and set shape for players
 * and for groups.
 */
package by.lanvinex.pluginforgery.api.chat;

import by.lanvinex.pluginforgery.api.IForgerySomething;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.entity.Player;

public interface IForgeryChat
	extends IForgerySomething {
	/**
	 * Prefix lookups have five overloads: world plus UUID, UUID alone, world plus name, name
	 * alone, or Player. The setters accept only the world-plus-UUID and Player forms.
	 */
	String getPlayerPrefix(String world, UUID player);

	String getPlayerPrefix(UUID player);

	String getPlayerPrefix(String world, String playername);

	String getPlayerPrefix(String playername);

	String getPlayerPrefix(Player player);

	void setPlayerPrefix(String world, UUID player, String prefix);

	void setPlayerPrefix(Player player, String prefix);

	String getPlayerSuffix(String world, UUID player);

	String getPlayerSuffix(Player player);

	void setPlayerSuffix(String world, UUID player, String suffix);

	void setPlayerSuffix(Player player, String suffix);

	/**
	 * Group prefix and suffix methods name the world either as a string or as a Bukkit World, and
	 * name the group by string.
	 */
	String getGroupPrefix(String world, String group);

	String getGroupPrefix(World world, String group);

	void setGroupPrefix(String world, String group, String prefix);

	void setGroupPrefix(World world, String group, String prefix);

	String getGroupSuffix(String world, String group);

	String getGroupSuffix(World world, String group);

	void setGroupSuffix(String world, String group, String suffix);

	void setGroupSuffix(World world, String group, String suffix);

	/**
	 * Each typed info getter takes, alongside the node key, a default of its own result type.
	 */
	int getPlayerInfoInteger(String world, UUID player, String node, int defaultValue);

	int getPlayerInfoInteger(Player player, String node, int defaultValue);

	void setPlayerInfoInteger(String world, UUID player, String node, int value);

	void setPlayerInfoInteger(Player player, String node, int value);

	int getGroupInfoInteger(String world, String group, String node, int defaultValue);

	int getGroupInfoInteger(World world, String group, String node, int defaultValue);

	void setGroupInfoInteger(String world, String group, String node, int value);

	void setGroupInfoInteger(World world, String group, String node, int value);

	double getPlayerInfoDouble(String world, UUID player, String node, double defaultValue);

	double getPlayerInfoDouble(Player player, String node, double defaultValue);

	void setPlayerInfoDouble(String world, UUID player, String node, double value);

	void setPlayerInfoDouble(Player player, String node, double value);

	double getGroupInfoDouble(String world, String group, String node, double defaultValue);

	double getGroupInfoDouble(World world, String group, String node, double defaultValue);

	void setGroupInfoDouble(String world, String group, String node, double value);

	void setGroupInfoDouble(World world, String group, String node, double value);

	/**
	 * Boolean nodes follow the same shape: world plus UUID or a Player for players, and a world
	 * name or World for groups.
	 */
	boolean getPlayerInfoBoolean(String world, UUID player, String node, boolean defaultValue);

	boolean getPlayerInfoBoolean(Player player, String node, boolean defaultValue);

	void setPlayerInfoBoolean(String world, UUID player, String node, boolean value);

	void setPlayerInfoBoolean(Player player, String node, boolean value);

	boolean getGroupInfoBoolean(String world, String group, String node, boolean defaultValue);

	boolean getGroupInfoBoolean(World world, String group, String node, boolean defaultValue);

	void setGroupInfoBoolean(String world, String group, String node, boolean value);

	void setGroupInfoBoolean(World world, String group, String node, boolean value);

	String getPlayerInfoString(String world, UUID player, String node, String defaultValue);

	String getPlayerInfoString(Player player, String node, String defaultValue);

	void setPlayerInfoString(String world, UUID player, String node, String value);

	void setPlayerInfoString(Player player, String node, String value);

	String getGroupInfoString(String world, String group, String node, String defaultValue);

	String getGroupInfoString(World world, String group, String node, String defaultValue);

	void setGroupInfoString(String world, String group, String node, String value);

	void setGroupInfoString(World world, String group, String node, String value);

	/**
	 * Membership, group-list and primary-group queries each accept either world plus UUID or a
	 * Player.
	 */
	boolean playerInGroup(String world, UUID player, String group);

	boolean playerInGroup(Player player, String group);

	String[] getPlayerGroups(String world, UUID player);

	String[] getPlayerGroups(Player player);

	String getPrimaryGroup(String world, UUID player);

	String getPrimaryGroup(Player player);

	/**
	 * Takes no world or player, so it lists groups without any scoping argument.
	 */
	String[] getGroups();
}
