/*
 * Gathers one accessor per service: economy, permissions, regions, player, online watcher and
 * essentials. A caller holding this one object can reach each of them.
 */
package by.lanvinex.pluginforgery.api;

import by.lanvinex.pluginforgery.api.economy.IForgeryEconomy;
import by.lanvinex.pluginforgery.api.essentials.IForgeryEssentials;
import by.lanvinex.pluginforgery.api.ow.IForgeryOnlineWatcher;
import by.lanvinex.pluginforgery.api.permission.IForgeryPermissions;
import by.lanvinex.pluginforgery.api.player.IForgeryPlayer;
import by.lanvinex.pluginforgery.api.regions.IForgeryRegions;

/**
 * Primary plugin API
 */
public interface IForgeryAPI {
    IForgeryEconomy getEconomy();

    IForgeryPermissions getPermissions();

    IForgeryRegions getRegions();

    IForgeryPlayer getPlayer();

    /**
     * Returns the online-watcher service, the type that declares the online and AFK top lists.
     */
    IForgeryOnlineWatcher getOW();

    IForgeryEssentials getEssentials();
}
