/*
 * Six faces plus UNKNOWN, with relative-name aliases and a clamped lookup from an ordinal.
 */
package by.lanvinex.pluginforgery.api.tools;

public enum PFDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

	public final static PFDirection BOTTOM = DOWN;
	public final static PFDirection TOP = UP;
	public final static PFDirection BACK = NORTH;
	public final static PFDirection FRONT = SOUTH;
	public final static PFDirection RIGHT = WEST;
	public final static PFDirection LEFT = EAST;

	private static final PFDirection[] values = values();

	/**
	 * Clamps out-of-range input, so -3 gives DOWN and 9 gives UNKNOWN, the last of seven values.
	 */
	public static PFDirection fromOrdinal(int ordinal) {
		return values[Math.max(0, Math.min(ordinal, values.length - 1))];
	}
}
