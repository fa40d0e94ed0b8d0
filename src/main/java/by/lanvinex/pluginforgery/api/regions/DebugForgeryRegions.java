/*
 * Region check for debugging that grants membership and ownership to every player at every point,
 * with or without a world name. It reports itself enabled under the name DEBUG. isPointInRegion is
 * the single exception and returns false. A caller that first asks whether a point lies in any
 * region therefore sees none, while a caller that asks about membership or ownership directly gets
 * true.
 */
package by.lanvinex.pluginforgery.api.regions;

import java.util.UUID;

@Deprecated
public class DebugForgeryRegions implements IForgeryRegions {

	@Override
	public String getName() {
		return "DEBUG";
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	/**
	 * Unlike every other check in this class, this one answers false for any world and
	 * coordinates.
	 */
	@Override
	public boolean isPointInRegion(String world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerPointMember(Object EntityPlayer, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointMember(String username, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointMember(UUID playerUniqueID, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointMember(Object EntityPlayer, String world, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointMember(String username, String world, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointMember(UUID playerUniqueID, String world, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointOwner(Object EntityPlayer, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointOwner(String username, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointOwner(UUID playerUniqueID, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointOwner(Object EntityPlayer, String world, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointOwner(String username, String world, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerPointOwner(UUID playerUniqueID, String world, int x, int y, int z) {
		return true;
	}

}
