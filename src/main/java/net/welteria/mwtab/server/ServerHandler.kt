/*
 * Keeps each client's tab list in step with the server: on login the joiner's list is cleared and
 * refilled while everyone else learns of the joiner, on logout all clients drop the leaver, and
 * every twentieth end-of-tick pushes load metrics to all. Entries are built from PluginForgery
 * groups and prefixes passed through ServerDataHandler, and the tops come from the balance ranking
 * and the online watcher, cut to three places each.
 */
package net.welteria.mwtab.server

import cpw.mods.fml.common.eventhandler.SubscribeEvent
import cpw.mods.fml.common.gameevent.PlayerEvent
import cpw.mods.fml.common.gameevent.TickEvent
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import net.welteria.mwtab.base.TabListPlayerEntry
import net.welteria.mwtab.base.TopsListPlayerEntry
import net.welteria.mwtab.net.NetworkManager
import net.welteria.mwtab.net.packets.S2CClearPacket
import net.welteria.mwtab.net.packets.S2CJoinedPacket
import net.welteria.mwtab.net.packets.S2CLeftPacket
import net.welteria.mwtab.net.packets.S2CMetricsPacket
import net.welteria.mwtab.net.packets.S2CTopsPacket
import net.welteria.mwtab.warcrimes.fixBalanceTopUsername

/**
 * Server side of the tab: sends every client the players' entries, the metrics once a second and
 * the tops.
 */
object ServerHandler {
    /**
     * Counts END-phase server ticks only, since the increment sits behind the phase check.
     */
    private var ticks = 0

    private fun onlinePlayers(): List<EntityPlayerMP> =
        MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.filterIsInstance<EntityPlayerMP>()

    /**
     * The entry as every tab shows it: group and Vault prefix from PluginForgery, then the layers of
     * ServerDataHandler.
     */
    private fun profileOf(player: EntityPlayerMP): TabListPlayerEntry {
        val world = player.field_70170_p.func_72912_H().func_76065_j()
        val uuid = player.func_110124_au()
        // A null primary group becomes unknown_group and a null prefix an empty string before both
        // go to ServerDataHandler.
        val group = PluginForgeryManager.forgeryPermissions.getPrimaryGroup(world, uuid) ?: "unknown_group"
        val vaultPrefix = PluginForgeryManager.forgeryChat.getPlayerPrefix(world, uuid) ?: ""
        return ServerDataHandler.getProfileDisplay(player.func_70005_c_(), group, vaultPrefix)
    }

    @SubscribeEvent
    fun onPlayerJoin(event: PlayerEvent.PlayerLoggedInEvent) {
        val joined = event.player as EntityPlayerMP
        val joinedPacket = S2CJoinedPacket(profileOf(joined))
        // The joining client starts from an empty list and gets everyone, itself included; the
        // others get only the joiner.
        NetworkManager.manager.sendTo(S2CClearPacket(), joined)
        // With the joiner J and two others A and B online, J gets the clear, then its own, A's and
        // B's entries in list order; A and B each get only J's.
        onlinePlayers().forEach {
            if (it == joined) {
                NetworkManager.manager.sendTo(joinedPacket, joined)
            } else {
                NetworkManager.manager.sendTo(S2CJoinedPacket(profileOf(it)), joined)
                NetworkManager.manager.sendTo(joinedPacket, it)
            }
        }
        NetworkManager.manager.sendTo(metricsPacket(), joined)
        NetworkManager.manager.sendTo(topsPacket(), joined)
    }

    @SubscribeEvent
    fun onPlayerLeave(event: PlayerEvent.PlayerLoggedOutEvent) {
        // Entries are equal by name, so the name alone takes the entry off every tab.
        NetworkManager.manager.sendToAll(S2CLeftPacket(TabListPlayerEntry(event.player.func_70005_c_(), "", 0, 0, 0)))
    }

    @SubscribeEvent
    fun onServerTick(event: TickEvent.ServerTickEvent) {
        // The && skips the increment on START phases, so metrics go out on END ticks 20, 40, 60
        // and so on, about once a second at 20 ticks per second.
        if (event.phase == TickEvent.Phase.END && ++ticks % 20 == 0) {
            NetworkManager.manager.sendToAll(metricsPacket())
        }
    }

    fun refreshProfile(player: EntityPlayerMP) {
        val entry = profileOf(player)
        // Left before joined: since entries match by name, the left packet clears the old entry
        // and the joined one adds the new; in the other order the fresh entry would be removed.
        NetworkManager.manager.sendToAll(S2CLeftPacket(entry))
        NetworkManager.manager.sendToAll(S2CJoinedPacket(entry))
    }

    fun syncTopsGlobal() {
        NetworkManager.manager.sendToAll(topsPacket())
    }

    private fun metricsPacket(): S2CMetricsPacket {
        val server = MinecraftServer.func_71276_C()
        // The mean is divided into milliseconds, then turned into ticks per second capped at 20: a
        // 40 ms mean gives 25, capped to 20; an 80 ms mean gives 12.5, truncated to 12.
        val meanTickMs = server.field_71311_j.average() / 1_000_000.0
        val tps = minOf(20.0, 1000.0 / meanTickMs).toInt()
        return S2CMetricsPacket(tps, System.currentTimeMillis(), server.func_71275_y(), ServerDataHandler.branchName)
    }

    /**
     * Three places at the most in each top, blacklisted names left out.
     */
    private fun topsPacket(): S2CTopsPacket {
        val moneyTop = PluginForgeryManager.forgeryBalance.getBalanceTop().values
            .sortedByDescending { it.balance }
            .map {
                // Names containing a ] go through fixBalanceTopUsername and are trimmed before the
                // block list is checked, so balanceTopBlock must hold the cleaned names; blocked
                // entries are dropped before take(3), so they use no place. Balances are cut to
                // whole units: 1500.9 shows as 1500$.
                val name = if (it.displayName.contains(']')) fixBalanceTopUsername(it.displayName).trim() else it.displayName
                TopsListPlayerEntry(name, "${it.balance.toLong()}$")
            }
            .filter { it.name !in ServerDataHandler.balanceTopBlock }
            .take(3)
        val playtimeTop = PluginForgeryManager.forgeryOnlineWatcher.getOnlineTop()
            .sortedBy { it.rank }
            .filter { it.playerName !in ServerDataHandler.onlineTopBlock }
            .take(3)
            .map { TopsListPlayerEntry(it.playerName, "${it.online / 3600}h") }
        return S2CTopsPacket(moneyTop.toTypedArray<TopsListPlayerEntry?>(), playtimeTop.toTypedArray<TopsListPlayerEntry?>())
    }
}
