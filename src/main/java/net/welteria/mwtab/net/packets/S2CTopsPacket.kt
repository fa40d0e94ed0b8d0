package net.welteria.mwtab.net.packets

import cpw.mods.fml.common.network.simpleimpl.MessageContext
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.network.PacketBuffer
import net.welteria.mwtab.base.TopsListPlayerEntry
import net.welteria.mwtab.core.TabListData
import net.welteria.mwtab.net.BaseHandler
import net.welteria.mwtab.net.BasePacket

class S2CTopsPacket : BasePacket {
    lateinit var moneyTop: Array<TopsListPlayerEntry?>
    lateinit var playtimeTop: Array<TopsListPlayerEntry?>

    constructor()

    constructor(moneyTop: Array<TopsListPlayerEntry?>, playtimeTop: Array<TopsListPlayerEntry?>) {
        this.moneyTop = moneyTop
        this.playtimeTop = playtimeTop
    }

    /**
     * Both counts are written before any entry, so the reader can size both arrays before reading
     * any string. Each slot starts with a flag, so an empty (null) slot stays empty at its place.
     */
    override fun toBytes(buffer: PacketBuffer) {
        buffer.writeInt(moneyTop.size)
        buffer.writeInt(playtimeTop.size)

        arrayOf(moneyTop, playtimeTop).forEach {
            it.forEach { pl ->
                buffer.writeBoolean(pl != null)
                if (pl != null) {
                    buffer.func_150785_a(pl.name)
                    buffer.func_150785_a(pl.subTitle)
                }
            }
        }
    }

    /**
     * Reads two strings for every counted slot whose flag is set, money list first, then playtime,
     * matching the write order.
     */
    override fun fromBytes(buffer: PacketBuffer) {
        moneyTop = Array(buffer.readInt()) { null }
        playtimeTop = Array(buffer.readInt()) { null }

        arrayOf(moneyTop, playtimeTop).forEach {
            for (i in it.indices) {
                if (!buffer.readBoolean()) continue
                // Strings longer than Short.MAX_VALUE (32767) characters are rejected by the
                // buffer read.
                val name = buffer.func_150789_c(Short.MAX_VALUE.toInt())
                val sub = buffer.func_150789_c(Short.MAX_VALUE.toInt())

                it[i] = TopsListPlayerEntry(name, sub)
            }
        }
    }

    class Handler : BaseHandler<S2CTopsPacket>() {
        override fun handleClientThread(message: S2CTopsPacket, playerSP: EntityPlayerSP?, ctx: MessageContext?) {
            // Replaces the arrays held by TabListData with the decoded ones; the playtime list is
            // stored as onlineTop.
            TabListData.moneyTop = message.moneyTop
            TabListData.onlineTop = message.playtimeTop
        }
    }
}
