/*
 * Two click kinds. fromOrdinal clamps the index, so 5 maps to LEFT_CLICK and -1 maps to
 * RIGHT_CLICK.
 */
package by.lanvinex.pluginforgery.api.tools;

public enum PFPlayerAction {
	RIGHT_CLICK, LEFT_CLICK;
	
	private static final PFPlayerAction[] values = values();

	public static PFPlayerAction fromOrdinal(int ordinal) {
		return values[Math.max(0, Math.min(ordinal, values.length - 1))];
	}
}
