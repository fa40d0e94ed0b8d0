// Stand-in for OnlineWatcher (com.niko.watcher): only the members this project calls.
package com.niko.watcher;

import com.niko.watcher.sql.AFKRecordTop;
import com.niko.watcher.sql.OnlineRecordTop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Counts each player's online time, and AFK time while the host marks it AFK. The plugin keeps
 * the records itself, so it is its own manager.
 */
public class Main {
    private static volatile Main plugin;

    private final Map<UUID, Record> records = new LinkedHashMap<>();

    public static Main start() { return plugin = new Main(); }

    public static void stop() { plugin = null; }

    public static Main getPlugin() {
        Main main = plugin;
        if (main == null) throw new IllegalStateException("OnlineWatcher is not running");
        return main;
    }

    public Main getManager() { return this; }

    /**
     * Host hook: a server tick of that many milliseconds went by for every online player.
     */
    public synchronized void tick(long millis) {
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            Record record = getPlayer(player);
            record.onlineMillis += millis;
            if (record.afk) record.afkMillis += millis;
        }
    }

    public synchronized void setAfk(Player player, boolean afk) { getPlayer(player).afk = afk; }

    /**
     * The player's live record, made when first asked for.
     */
    public synchronized Record getPlayer(Player player) {
        Record record = records.computeIfAbsent(player.getUniqueId(), k -> new Record());
        record.name = player.getName();
        return record;
    }

    /**
     * Every player seen, most online first, ranks from 1.
     */
    public synchronized List<OnlineRecordTop> getOnlineTop() {
        List<OnlineRecordTop> top = new ArrayList<>();
        for (Record record : sorted(Comparator.comparingInt(Record::getOnline))) {
            top.add(new OnlineRecordTop(record.name, top.size() + 1, record.getOnline()));
        }
        return top;
    }

    public synchronized List<AFKRecordTop> getAFKTop() {
        List<AFKRecordTop> top = new ArrayList<>();
        for (Record record : sorted(Comparator.comparingInt(Record::getAfk))) {
            top.add(new AFKRecordTop(record.name, top.size() + 1, record.getAfk()));
        }
        return top;
    }

    private List<Record> sorted(Comparator<Record> by) {
        List<Record> list = new ArrayList<>(records.values());
        list.sort(by.reversed());
        return list;
    }

    public static final class Record {
        private volatile String name;
        private volatile long onlineMillis, afkMillis;
        private volatile boolean afk;

        /**
         * In seconds.
         */
        public int getOnline() { return (int) (onlineMillis / 1000); }

        public int getAfk() { return (int) (afkMillis / 1000); }
    }
}
