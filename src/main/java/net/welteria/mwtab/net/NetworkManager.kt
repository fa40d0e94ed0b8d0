/*
 * Owns the mod's single network channel and gives each client-bound packet type its handler and a
 * numeric id. Ids come from call order, so register must run before packets are sent, and both
 * sides must register the same types in the same order. Otherwise an id would decode as the wrong
 * class.
 */
package net.welteria.mwtab.net

import cpw.mods.fml.common.network.NetworkRegistry
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper
import cpw.mods.fml.relauncher.Side
import net.welteria.mwtab.net.packets.S2CClearPacket
import net.welteria.mwtab.net.packets.S2CJoinedPacket
import net.welteria.mwtab.net.packets.S2CLeftPacket
import net.welteria.mwtab.net.packets.S2CMetricsPacket
import net.welteria.mwtab.net.packets.S2CTopsPacket

object NetworkManager {

    /**
     * The channel name must match on client and server.
     */
    val manager: SimpleNetworkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel("mw_tab_network")

    /**
     * Post-incremented per registration, so the five packets get ids 0 to 4 in call order.
     */
    private var disc = 0 // Discriminator

    fun register() {
        // << Client

        manager.registerMessage(S2CClearPacket.Handler(), S2CClearPacket::class.java, disc++, Side.CLIENT)

        manager.registerMessage(S2CJoinedPacket.Handler(), S2CJoinedPacket::class.java, disc++, Side.CLIENT)

        manager.registerMessage(S2CLeftPacket.Handler(), S2CLeftPacket::class.java, disc++, Side.CLIENT)

        manager.registerMessage(S2CMetricsPacket.Handler(), S2CMetricsPacket::class.java, disc++, Side.CLIENT)

        manager.registerMessage(S2CTopsPacket.Handler(), S2CTopsPacket::class.java, disc++, Side.CLIENT)
    }
}
