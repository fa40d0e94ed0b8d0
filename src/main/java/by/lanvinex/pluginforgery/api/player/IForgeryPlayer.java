/*
 * Contract for asking whether a player may break, place or replace a block at integer coordinates,
 * attack an entity, or interact at a block with a given hand, click and face. Each question comes
 * in three overloads that name the player by a game object typed as Object, by username, or by
 * UUID. An implementation must write only the break, attack and interact checks. The place and
 * replace defaults drop the block argument and pass the call to the break overload with the same
 * player form, so one break rule covers all three unless they are overridden.
 */
package by.lanvinex.pluginforgery.api.player;

import by.lanvinex.pluginforgery.api.IForgerySomething;
import by.lanvinex.pluginforgery.api.tools.PFDirection;
import by.lanvinex.pluginforgery.api.tools.PFPlayerAction;
import by.lanvinex.pluginforgery.api.tools.PFPlayerHand;

import java.util.UUID;

public interface IForgeryPlayer extends IForgerySomething {
	boolean isPlayerCanBreakBlock(Object EntityPlayer, int x, int y, int z);

	boolean isPlayerCanBreakBlock(String username, int x, int y, int z);

	boolean isPlayerCanBreakBlock(UUID playerUniqueID, int x, int y, int z);

	/**
	 * Overriding only isPlayerCanBreakBlock also changes this answer, because the block argument
	 * is ignored here.
	 */
	default boolean isPlayerCanPlaceBlock(Object EntityPlayer, Object block, int x, int y, int z) {
		// Обычно технически это совсем разные действия, но могут быть реализации,
		// которые не видят разницы.
		return isPlayerCanBreakBlock(EntityPlayer, x, y, z);
	}

	default boolean isPlayerCanPlaceBlock(String username, Object block, int x, int y, int z) {
		return isPlayerCanBreakBlock(username, x, y, z);
	}

	default boolean isPlayerCanPlaceBlock(UUID playerUniqueID, Object block, int x, int y, int z) {
		return isPlayerCanBreakBlock(playerUniqueID, x, y, z);
	}
	
	default boolean isPlayerCanReplaceBlock(Object EntityPlayer, Object block, int x, int y, int z) {
		return isPlayerCanBreakBlock(EntityPlayer, x, y, z);
	}

	default boolean isPlayerCanReplaceBlock(String username, Object block, int x, int y, int z) {
		return isPlayerCanBreakBlock(username, x, y, z);
	}

	default boolean isPlayerCanReplaceBlock(UUID playerUniqueID, Object block, int x, int y, int z) {
		return isPlayerCanBreakBlock(playerUniqueID, x, y, z);
	}

	boolean isPlayerCanAttackEntity(Object EntityPlayer, Object Entity);

	boolean isPlayerCanAttackEntity(String username, Object Entity);

	boolean isPlayerCanAttackEntity(UUID playerUniqueID, Object Entity);

	boolean isPlayerCanInteract(Object EntityPlayer, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x, int y, int z);

	boolean isPlayerCanInteract(String username, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x, int y, int z);

	boolean isPlayerCanInteract(UUID playerUniqueID, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x, int y, int z);

}
