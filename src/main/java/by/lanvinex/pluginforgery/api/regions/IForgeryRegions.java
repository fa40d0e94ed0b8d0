/*
 * Contract for region queries at integer block coordinates: whether a point in a named world lies
 * in a region, and whether a player is a member or owner there. Membership and ownership each come
 * as six abstract overloads. These cross three ways to name the player (a game object typed as
 * Object, a username, a UUID) with and without a world name. There are no defaults, so an
 * implementation must supply every one of them.
 */
package by.lanvinex.pluginforgery.api.regions;

import by.lanvinex.pluginforgery.api.IForgerySomething;

import java.util.UUID;

public interface IForgeryRegions extends IForgerySomething {
	/**
	 * Проверяет находится ли точка в регионе
	 * 
	 * @param world
	 *            Имя мира
	 * @param x
	 *            X точки
	 * @param y
	 *            Y точки
	 * @param z
	 *            Z точки
	 */
	boolean isPointInRegion(String world, int x, int y, int z);

	boolean isPlayerPointMember(Object EntityPlayer, int x, int y, int z);

	boolean isPlayerPointMember(String username, int x, int y, int z);

	boolean isPlayerPointMember(UUID playerUniqueID, int x, int y, int z);

	boolean isPlayerPointMember(Object EntityPlayer, String world, int x, int y, int z);

	boolean isPlayerPointMember(String username, String world, int x, int y, int z);

	boolean isPlayerPointMember(UUID playerUniqueID, String world, int x, int y, int z);

	boolean isPlayerPointOwner(Object EntityPlayer, int x, int y, int z);

	boolean isPlayerPointOwner(String username, int x, int y, int z);

	boolean isPlayerPointOwner(UUID playerUniqueID, int x, int y, int z);

	boolean isPlayerPointOwner(Object EntityPlayer, String world, int x, int y, int z);

	boolean isPlayerPointOwner(String username, String world, int x, int y, int z);

	boolean isPlayerPointOwner(UUID playerUniqueID, String world, int x, int y, int z);
}
