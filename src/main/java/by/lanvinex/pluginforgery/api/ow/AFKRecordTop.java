/*
 * Immutable entry pairing a player name with a rank and an AFK count. The constructor takes the
 * name, then the rank, then the AFK value.
 */
package by.lanvinex.pluginforgery.api.ow;

public class AFKRecordTop {
	private final int rank, afk;
	private final String playerName;
	
	public AFKRecordTop(String player, int rank, int afk) {
		this.playerName = player;
		this.rank =
			rank;
		this.afk =
			afk;
	}
	
	public int getRank() {
		return
			rank;
	}
	
	public int getAfk() {
		return
			afk;
	}
	
	public String getPlayerName() {
		return
			playerName;
	}
}
