/*
 * Adapts the wrapped plugin's manager to the forgery API. Its top lists of online and AFK time are
 * converted record by record into the API's record types, keeping name, rank and value. Per-player
 * values are read from the manager's record for a resolved Bukkit player. The player argument may
 * be a UUID or a server-side player object, and an unresolved player gives 0.
 */
package by.lanvinex.pluginforgery.impl.ow;

import by.lanvinex.pluginforgery.PluginForgery;
import by.lanvinex.pluginforgery.abuse.IBukkitAbuse;
import by.lanvinex.pluginforgery.api.ow.AFKRecordTop;
import by.lanvinex.pluginforgery.api.ow.IForgeryOnlineWatcher;
import by.lanvinex.pluginforgery.api.ow.OnlineRecordTop;

import com.niko.watcher.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class OnlineWatcherForgery implements IForgeryOnlineWatcher {

    private final Main owPlugin;
    private final IBukkitAbuse bukkitAbuse;

    public OnlineWatcherForgery(Main owPlugin) {
        this.owPlugin = owPlugin;
        this.bukkitAbuse = PluginForgery.getBukkitAbuseInterface();
    }

    @Override
    public String getName() {
        return "OnlineWatcher";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public List<OnlineRecordTop> getOnlineTop() {
        List<OnlineRecordTop> records = new ArrayList<>();
        // The returned list keeps the manager's order and has exactly one API record per source
        // record; an empty source gives an empty list.
        List<com.niko.watcher.sql.OnlineRecordTop> onlineTop = owPlugin.getManager().getOnlineTop();
        for (com.niko.watcher.sql.OnlineRecordTop onlineRecordTop : onlineTop) {
            records.add(new OnlineRecordTop(onlineRecordTop.getPlayerName(), onlineRecordTop.getRank(), onlineRecordTop.getOnline()));
        }
        return records;
    }

    @Override
    public List<AFKRecordTop> getAFKTop() {
        List<AFKRecordTop> records = new ArrayList<>();
        List<com.niko.watcher.sql.AFKRecordTop> afkTop = owPlugin.getManager().getAFKTop();
        for (com.niko.watcher.sql.AFKRecordTop afkRecordTop : afkTop) {
            records.add(new AFKRecordTop(afkRecordTop.getPlayerName(), afkRecordTop.getRank(), afkRecordTop.getAfk()));
        }
        return records;
    }

    @Override
    public int getPlayerOnline(Object entityPlayer) {
        Player player;
        // A UUID resolves only an online player through Bukkit.getPlayer, so an offline UUID gives
        // 0 rather than any stored value. Any other object goes to the abuse converter.
        if (entityPlayer instanceof UUID) {
            player = Bukkit.getPlayer((UUID) entityPlayer);
        } else {
            player = bukkitAbuse.getBukkitPlayerExplicit(entityPlayer);
        }
        if (player == null) {
            return 0;
        }
        // The value comes from the manager's per-player record, looked up by the resolved Player.
        return owPlugin.getManager().getPlayer(player).getOnline();
    }

    @Override
    public int getPlayerAFK(Object entityPlayer) {
        Player player;
        // Same resolution as getPlayerOnline: UUID through Bukkit, anything else through the abuse
        // converter.
        if (entityPlayer instanceof UUID) {
            player = Bukkit.getPlayer((UUID) entityPlayer);
        } else {
            player = bukkitAbuse.getBukkitPlayerExplicit(entityPlayer);
        }
        if (player == null) {
            return 0;
        }
        return owPlugin.getManager().getPlayer(player).getAfk();
    }
}
