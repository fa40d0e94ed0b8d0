// Stand-in for OnlineWatcher (com.niko.watcher): only the members this project calls.
package com.niko.watcher.sql;

public class OnlineRecordTop {
    private final String playerName;
    private final int rank, online;

    public OnlineRecordTop(String playerName, int rank, int online) {
        this.playerName = playerName;
        this.rank = rank;
        this.online = online;
    }

    public String getPlayerName() { return playerName; }

    public int getRank() { return rank; }

    public int getOnline() { return online; }
}
