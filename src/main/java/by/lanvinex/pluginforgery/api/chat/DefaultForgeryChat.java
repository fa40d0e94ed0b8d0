/*
 * Answers every chat query with a fixed empty result and drops every change: prefixes and suffixes
 * read as empty strings, info lookups hand back the caller's default, group checks fail and group
 * lists are empty. Nothing is stored, so no call affects a later one. The name and primary group
 * come back as null rather than empty, so callers that print or compare them have to supply their
 * own fallback.
 */
package by.lanvinex.pluginforgery.api.chat;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Placeholder used when no chat backend exists: disabled, nameless, empty prefixes and suffixes, no
 * groups, and every info node reads as its default value. Setters do nothing.
 */
public class DefaultForgeryChat implements IForgeryChat {
	@Override
	public String getName() {
		// Null, not an empty string, so a caller that logs the backend name must handle the
		// missing value.
		return null;
	}

	@Override
	public boolean isEnabled() {
		// Reporting disabled lets a caller tell this placeholder from a working backend before
		// relying on its answers.
		return false;
	}

	@Override
	public String getPlayerPrefix(String world, UUID player) {
		// All five prefix overloads return the empty string whatever the world, UUID, name or
		// Player, so a prefix can be concatenated into a display name without a null check.
		return "";
	}

	@Override
	public String getPlayerPrefix(UUID player) {
		return "";
	}

	@Override
	public String getPlayerPrefix(String world, String playername) {
		return "";
	}

	@Override
	public String getPlayerPrefix(String playername) {
		return "";
	}

	@Override
	public String getPlayerPrefix(Player player) {
		return "";
	}

	/**
	 * Discards the prefix; a following getPlayerPrefix for the same player still returns the empty
	 * string.
	 */
	@Override
	public void setPlayerPrefix(String world, UUID player, String prefix) {
	}

	@Override
	public void setPlayerPrefix(Player player, String prefix) {
	}

	@Override
	public String getPlayerSuffix(String world, UUID player) {
		return "";
	}

	@Override
	public String getPlayerSuffix(Player player) {
		return "";
	}

	@Override
	public void setPlayerSuffix(String world, UUID player, String suffix) {
	}

	@Override
	public void setPlayerSuffix(Player player, String suffix) {
	}

	/**
	 * Group prefixes and suffixes behave the same for world names and World objects: reads give
	 * the empty string, writes do nothing.
	 */
	@Override
	public String getGroupPrefix(String world, String group) {
		return "";
	}

	@Override
	public String getGroupPrefix(World world, String group) {
		return "";
	}

	@Override
	public void setGroupPrefix(String world, String group, String prefix) {
	}

	@Override
	public void setGroupPrefix(World world, String group, String prefix) {
	}

	@Override
	public String getGroupSuffix(String world, String group) {
		return "";
	}

	@Override
	public String getGroupSuffix(World world, String group) {
		return "";
	}

	@Override
	public void setGroupSuffix(String world, String group, String suffix) {
	}

	@Override
	public void setGroupSuffix(World world, String group, String suffix) {
	}

	/**
	 * Every info getter returns its defaultValue argument untouched, so getPlayerInfoInteger with
	 * node weight and default 5 gives 5 even right after setPlayerInfoInteger was called with 7,
	 * since that setter kept nothing.
	 */
	@Override
	public int getPlayerInfoInteger(String world, UUID player, String node, int defaultValue) {
		return defaultValue;
	}

	@Override
	public int getPlayerInfoInteger(Player player, String node, int defaultValue) {
		return defaultValue;
	}

	@Override
	public void setPlayerInfoInteger(String world, UUID player, String node, int value) {
	}

	@Override
	public void setPlayerInfoInteger(Player player, String node, int value) {
	}

	@Override
	public int getGroupInfoInteger(String world, String group, String node, int defaultValue) {
		return defaultValue;
	}

	@Override
	public int getGroupInfoInteger(World world, String group, String node, int defaultValue) {
		return defaultValue;
	}

	@Override
	public void setGroupInfoInteger(String world, String group, String node, int value) {
	}

	@Override
	public void setGroupInfoInteger(World world, String group, String node, int value) {
	}

	@Override
	public double getPlayerInfoDouble(String world, UUID player, String node, double defaultValue) {
		return defaultValue;
	}

	@Override
	public double getPlayerInfoDouble(Player player, String node, double defaultValue) {
		return defaultValue;
	}

	@Override
	public void setPlayerInfoDouble(String world, UUID player, String node, double value) {
	}

	@Override
	public void setPlayerInfoDouble(Player player, String node, double value) {
	}

	@Override
	public double getGroupInfoDouble(String world, String group, String node, double defaultValue) {
		return defaultValue;
	}

	@Override
	public double getGroupInfoDouble(World world, String group, String node, double defaultValue) {
		return defaultValue;
	}

	@Override
	public void setGroupInfoDouble(String world, String group, String node, double value) {
	}

	@Override
	public void setGroupInfoDouble(World world, String group, String node, double value) {
	}

	/**
	 * Boolean lookups likewise return the default passed in, so a false default and a true default
	 * give opposite answers for the same node.
	 */
	@Override
	public boolean getPlayerInfoBoolean(String world, UUID player, String node, boolean defaultValue) {
		return defaultValue;
	}

	@Override
	public boolean getPlayerInfoBoolean(Player player, String node, boolean defaultValue) {
		return defaultValue;
	}

	@Override
	public void setPlayerInfoBoolean(String world, UUID player, String node, boolean value) {
	}

	@Override
	public void setPlayerInfoBoolean(Player player, String node, boolean value) {
	}

	@Override
	public boolean getGroupInfoBoolean(String world, String group, String node, boolean defaultValue) {
		return defaultValue;
	}

	@Override
	public boolean getGroupInfoBoolean(World world, String group, String node, boolean defaultValue) {
		return defaultValue;
	}

	@Override
	public void setGroupInfoBoolean(String world, String group, String node, boolean value) {
	}

	@Override
	public void setGroupInfoBoolean(World world, String group, String node, boolean value) {
	}

	/**
	 * A null default passed here comes straight back as null.
	 */
	@Override
	public String getPlayerInfoString(String world, UUID player, String node, String defaultValue) {
		return defaultValue;
	}

	@Override
	public String getPlayerInfoString(Player player, String node, String defaultValue) {
		return defaultValue;
	}

	@Override
	public void setPlayerInfoString(String world, UUID player, String node, String value) {
	}

	@Override
	public void setPlayerInfoString(Player player, String node, String value) {
	}

	@Override
	public String getGroupInfoString(String world, String group, String node, String defaultValue) {
		return defaultValue;
	}

	@Override
	public String getGroupInfoString(World world, String group, String node, String defaultValue) {
		return defaultValue;
	}

	@Override
	public void setGroupInfoString(String world, String group, String node, String value) {
	}

	@Override
	public void setGroupInfoString(World world, String group, String node, String value) {
	}

	/**
	 * No player is in any group, consistent with getPlayerGroups returning an empty array.
	 */
	@Override
	public boolean playerInGroup(String world, UUID player, String group) {
		return false;
	}

	@Override
	public boolean playerInGroup(Player player, String group) {
		return false;
	}

	/**
	 * A new empty array on each call, so a caller that writes into it changes nothing another
	 * caller sees, and a loop over it runs zero times.
	 */
	@Override
	public String[] getPlayerGroups(String world, UUID player) {
		return new String[0];
	}

	@Override
	public String[] getPlayerGroups(Player player) {
		return new String[0];
	}

	/**
	 * Null, unlike the empty arrays from the group lists, so callers need a fallback such as a
	 * placeholder group name.
	 */
	@Override
	public String getPrimaryGroup(String world, UUID player) {
		return null;
	}

	@Override
	public String getPrimaryGroup(Player player) {
		return null;
	}

	/**
	 * No groups are known, so this list is empty as well.
	 */
	@Override
	public String[] getGroups() {
		return new String[0];
	}
}
