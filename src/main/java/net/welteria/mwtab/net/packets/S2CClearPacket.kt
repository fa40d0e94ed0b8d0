/*
 * Carries no data: its arrival alone tells the client to empty its stored tab list.
 */
package net.welteria.mwtab.net.packets

import cpw.mods.fml.common.network.simpleimpl.MessageContext
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.network.PacketBuffer
import net.welteria.mwtab.core.TabListData
import net.welteria.mwtab.net.BaseHandler
import net.welteria.mwtab.net.BasePacket

class S2CClearPacket : BasePacket() {
    /**
     * Nothing to read or write, because the packet type is the whole message.
     */
    override fun fromBytes(buffer: PacketBuffer) {
    }

    override fun toBytes(buffer: PacketBuffer) {
    }

    class Handler: BaseHandler<S2CClearPacket>() {
        override fun handleClientThread(message: S2CClearPacket, playerSP: EntityPlayerSP?, ctx: MessageContext?) {
            // Whatever RenderTab draws next comes from this emptied state.
            TabListData.clear()
        }
    }
}
