/*
 * Inert player check that denies everything. isEnabled is false, and every break, attack and
 * interact overload returns false without reading its arguments. Place and replace use the
 * interface defaults, which call the break check, so they deny as well.
 */
package by.lanvinex.pluginforgery.api.player;

import by.lanvinex.pluginforgery.api.tools.PFDirection;
import by.lanvinex.pluginforgery.api.tools.PFPlayerAction;
import by.lanvinex.pluginforgery.api.tools.PFPlayerHand;

import java.util.UUID;

public class DefaultForgeryPlayer implements IForgeryPlayer {

	/**
	 * Returns null rather than a name, so any caller that prints or compares the name must handle
	 * null.
	 */
	@Override
	public String getName() {
		return null;
	}

	/**
	 * Reports the check as switched off. The deny answers below hold whether or not a caller
	 * checks this flag first.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isPlayerCanBreakBlock(Object EntityPlayer, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerCanBreakBlock(String username, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerCanBreakBlock(UUID playerUniqueID, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerCanAttackEntity(Object EntityPlayer, Object Entity) {
		return false;
	}

	@Override
	public boolean isPlayerCanAttackEntity(String username, Object Entity) {
		return false;
	}

	@Override
	public boolean isPlayerCanAttackEntity(UUID playerUniqueID, Object Entity) {
		return false;
	}

	@Override
	public boolean isPlayerCanInteract(Object EntityPlayer, PFPlayerHand hand, PFPlayerAction action, PFDirection direction,
			int x, int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerCanInteract(String username, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x,
			int y, int z) {
		return false;
	}

	@Override
	public boolean isPlayerCanInteract(UUID playerUniqueID, PFPlayerHand hand, PFPlayerAction action, PFDirection direction,
			int x, int y, int z) {
		return false;
	}

}
