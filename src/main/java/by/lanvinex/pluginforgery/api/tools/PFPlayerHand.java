/*
 * Two hands. fromOrdinal clamps the index, so any negative value gives RIGHT and 2 or more gives
 * LEFT.
 */
package by.lanvinex.pluginforgery.api.tools;

public enum PFPlayerHand {
	RIGHT, LEFT;
	
	private static final PFPlayerHand[] values = values();

	public static PFPlayerHand fromOrdinal(int ordinal) {
		return values[Math.max(0, Math.min(ordinal, values.length - 1))];
	}
}
