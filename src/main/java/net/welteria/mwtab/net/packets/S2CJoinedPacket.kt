/*
 * Sends one player entry to the client, which adds it to TabListData. toBytes writes two strings
 * and then three ints, and fromBytes reads them back in the same order into a new
 * TabListPlayerEntry. The no-argument constructor serves the receiving side, where player is only
 * set by fromBytes.
 */
package net.welteria.mwtab.net.packets

import cpw.mods.fml.common.network.simpleimpl.MessageContext
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.network.PacketBuffer
import net.welteria.mwtab.base.TabListPlayerEntry
import net.welteria.mwtab.core.TabListData
import net.welteria.mwtab.net.BaseHandler
import net.welteria.mwtab.net.BasePacket

class S2CJoinedPacket : BasePacket {
    /**
     * Reading this before the second constructor or fromBytes has run throws.
     */
    lateinit var player: TabListPlayerEntry

    constructor()
    constructor(player: TabListPlayerEntry) : this() {
        this.player = player
    }

    override fun fromBytes(buffer: PacketBuffer) {
        val name = buffer.func_150789_c(32767) // no more than 32767 chars
        val prefix = buffer.func_150789_c(32767)
        val gradientStart = buffer.readInt()
        // Each readInt consumes four bytes, so a mismatch in order or count shifts every later
        // field.
        val gradientTo = buffer.readInt()
        val weight = buffer.readInt()

        // gradientStart fills the entry's gradientFrom, the value toBytes writes first among the
        // ints.
        player = TabListPlayerEntry(name, prefix, gradientStart, gradientTo, weight)
    }

    override fun toBytes(buffer: PacketBuffer) {
        buffer.func_150785_a(player.name)
        buffer.func_150785_a(player.prefix)
        buffer.writeInt(player.gradientFrom)
        buffer.writeInt(player.gradientTo)
        buffer.writeInt(player.listWeight)
    }

    class Handler : BaseHandler<S2CJoinedPacket>() {
        override fun handleClientThread(message: S2CJoinedPacket, playerSP: EntityPlayerSP?, ctx: MessageContext?) {
            // Runs with the fully decoded entry, because fromBytes completes before the handler is
            // called.
            TabListData.playerJoin(message.player)
        }
    }
}
