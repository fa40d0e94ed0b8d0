/*
 * Declares per-world permission and group management, with players identified by UUID and groups
 * by name. Each mutator returns a boolean.
 */
package by.lanvinex.pluginforgery.api.permission;

import by.lanvinex.pluginforgery.api.IForgerySomething;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

public interface IForgeryPermissions
	extends IForgerySomething {
	boolean playerHas(String world, UUID player, String permission);

	boolean playerAdd(String world, UUID player, String permission);

	/**
	 * The transient add and remove forms sit beside the persistent ones and take the same
	 * arguments.
	 */
	boolean playerAddTransient(String world, UUID player, String permission);

	boolean playerRemove(String world, UUID player, String permission);

	boolean playerRemoveTransient(String world, UUID player, String permission);

	boolean groupHas(String world, String group, String permission);

	boolean groupAdd(String world, String group, String permission);

	boolean groupRemove(String world, String group, String permission);

	boolean playerInGroup(String world, UUID player, String group);

	/**
	 * Only playerInGroup also accepts a Bukkit OfflinePlayer.
	 */
	boolean playerInGroup(String world, OfflinePlayer player, String group);

	boolean playerAddGroup(String world, UUID player, String group);

	boolean playerRemoveGroup(String world, UUID player, String group);

	String[] getPlayerGroups(String world, UUID player);

	String getPrimaryGroup(String world, UUID player);

	String[] getGroups();

	/**
	 * Group support is queried separately from isEnabled.
	 */
	boolean hasGroupSupport();
}
