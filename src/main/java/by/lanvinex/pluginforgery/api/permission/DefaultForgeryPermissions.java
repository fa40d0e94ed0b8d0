/*
 * Answers every permissions query with a refusal: checks and changes return false, group lists are
 * empty, and the name and primary group are null.
 */
package by.lanvinex.pluginforgery.api.permission;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/**
 * Placeholder used when no permissions backend exists: disabled, nameless, no permissions, no
 * groups, and every change is refused.
 */
public class DefaultForgeryPermissions implements IForgeryPermissions {
	@Override
	public String getName() {
		// Null, as in the chat placeholder, so callers need their own fallback text.
		return null;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean playerHas(String world, UUID player, String permission) {
		// No player holds any permission, whatever the world or node.
		return false;
	}

	@Override
	public boolean playerAdd(String world, UUID player, String permission) {
		// False here reports that nothing was added; every add and remove below does the same, so
		// a caller sees each change as failed.
		return false;
	}

	@Override
	public boolean playerAddTransient(String world, UUID player, String permission) {
		return false;
	}

	@Override
	public boolean playerRemove(String world, UUID player, String permission) {
		return false;
	}

	@Override
	public boolean playerRemoveTransient(String world, UUID player, String permission) {
		return false;
	}

	@Override
	public boolean groupHas(String world, String group, String permission) {
		return false;
	}

	@Override
	public boolean groupAdd(String world, String group, String permission) {
		return false;
	}

	@Override
	public boolean groupRemove(String world, String group, String permission) {
		return false;
	}

	@Override
	public boolean playerInGroup(String world, UUID player, String group) {
		return false;
	}

	@Override
	public boolean playerInGroup(String world, OfflinePlayer player, String group) {
		return false;
	}

	@Override
	public boolean playerAddGroup(String world, UUID player, String group) {
		return false;
	}

	@Override
	public boolean playerRemoveGroup(String world, UUID player, String group) {
		return false;
	}

	@Override
	public String[] getPlayerGroups(String world, UUID player) {
		return new String[0];
	}

	@Override
	public String getPrimaryGroup(String world, UUID player) {
		// Null, while getPlayerGroups gives an empty array.
		return null;
	}

	@Override
	public String[] getGroups() {
		return new String[0];
	}

	@Override
	public boolean hasGroupSupport() {
		// Tells callers that group operations are not supported here.
		return false;
	}
}
