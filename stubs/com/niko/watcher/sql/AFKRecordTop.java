// Stand-in for OnlineWatcher (com.niko.watcher): only the members this project calls.
package com.niko.watcher.sql;

public class AFKRecordTop {
    private final String playerName;
    private final int rank, afk;

    public AFKRecordTop(String playerName, int rank, int afk) {
        this.playerName = playerName;
        this.rank = rank;
        this.afk = afk;
    }

    public String getPlayerName() { return playerName; }

    public int getRank() { return rank; }

    public int getAfk() { return afk; }
}
