/*
 * Immutable entry pairing a player name with a rank and an online value. The constructor takes the
 * name first, then the rank, then the online value.
 */
package by.lanvinex.pluginforgery.api.ow;

public class OnlineRecordTop {
	private final int rank, online;
	private final String playerName;
	
	public OnlineRecordTop(String player, int rank, int online) {
		this.playerName = player;
		this.rank =
			rank;
		this.online =
			online;
	}
	
	public int getRank() {
		return
			rank;
	}
	
	public int getOnline() {
		return
			online;
	}
	
	public String getPlayerName() {
		return
			playerName;
	}
}
