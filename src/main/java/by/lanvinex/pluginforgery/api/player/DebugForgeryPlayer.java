/*
 * Permission check that says yes to everything. The enabled flag and every break, attack and
 * interact overload return true, whatever player form, coordinates, hand, action or direction is
 * passed. The place and replace checks are not overridden, so the interface defaults send them to
 * the break check here, and they return true as well. getName gives the constant DEBUG.
 */
package by.lanvinex.pluginforgery.api.player;

import by.lanvinex.pluginforgery.api.tools.PFDirection;
import by.lanvinex.pluginforgery.api.tools.PFPlayerAction;
import by.lanvinex.pluginforgery.api.tools.PFPlayerHand;

import java.util.UUID;

/**
 * Отладочная реализация: разрешает всё.
 */
@Deprecated
public class DebugForgeryPlayer implements IForgeryPlayer {

	@Override
	public String getName() {
		return "DEBUG";
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	/**
	 * No argument is read, so a null player is also allowed.
	 */
	@Override
	public boolean isPlayerCanBreakBlock(Object EntityPlayer, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerCanBreakBlock(String username, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerCanBreakBlock(UUID playerUniqueID, int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerCanAttackEntity(Object EntityPlayer, Object Entity) {
		return true;
	}

	@Override
	public boolean isPlayerCanAttackEntity(String username, Object Entity) {
		return true;
	}

	@Override
	public boolean isPlayerCanAttackEntity(UUID playerUniqueID, Object Entity) {
		return true;
	}

	@Override
	public boolean isPlayerCanInteract(Object EntityPlayer, PFPlayerHand hand, PFPlayerAction action, PFDirection direction,
			int x, int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerCanInteract(String username, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x,
			int y, int z) {
		return true;
	}

	@Override
	public boolean isPlayerCanInteract(UUID playerUniqueID, PFPlayerHand hand, PFPlayerAction action, PFDirection direction,
			int x, int y, int z) {
		return true;
	}

}
