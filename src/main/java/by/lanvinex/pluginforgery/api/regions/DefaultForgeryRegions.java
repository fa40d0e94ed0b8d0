/*
 * Inert region check: disabled, unnamed, and answering false to every point, membership and
 * ownership question, whatever the player form, world or coordinates. None of the arguments are
 * read, so null players or world names do not throw.
 */
package by.lanvinex.pluginforgery.api.regions;

import java.util.UUID;

public class DefaultForgeryRegions implements IForgeryRegions {

	/**
	 * Returns null, not an empty string, so code that shows or compares the name must guard for
	 * it.
	 */
	@Override
	public String getName() {
		return null;
	}

	/**
	 * Reports the check as off. Callers that skip this flag still receive a plain false from each
	 * check below.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isPointInRegion(String world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointMember(Object EntityPlayer, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointMember(String username, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointMember(UUID playerUniqueID, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointMember(Object EntityPlayer, String world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointMember(String username, String world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointMember(UUID playerUniqueID, String world, int x, int y, int z) {
		return false;
	}

	/**
	 * The owner checks deny as well, so no player counts as owner or member anywhere.
	 */
	@Override
	public boolean isPlayerPointOwner(Object EntityPlayer, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointOwner(String username, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointOwner(UUID playerUniqueID, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointOwner(Object EntityPlayer, String world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointOwner(String username, String world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointOwner(UUID playerUniqueID, String world, int x, int y, int z) {
		return false;
	}

}
