/*
 * Carries server metrics to the client: tick rate, send time, maximum player count and a branch
 * name. The handler copies them into TabListData and works out ping from the send time. Both sides
 * must keep the layout int, long, int, string, in that order.
 */
package net.welteria.mwtab.net.packets

import cpw.mods.fml.common.network.simpleimpl.MessageContext
import kotlin.properties.Delegates
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.network.PacketBuffer
import net.welteria.mwtab.core.TabListData
import net.welteria.mwtab.net.BaseHandler
import net.welteria.mwtab.net.BasePacket

class S2CMetricsPacket : BasePacket {

    /**
     * Delegates.notNull throws on any read before a value is set, whether by the four-argument
     * constructor or by fromBytes.
     */
    var tps by Delegates.notNull<Int>()
    var sentAt by Delegates.notNull<Long>()
    var maxOnline by Delegates.notNull<Int>()
    var branchName by Delegates.notNull<String>()

    constructor()
    constructor(tps: Int, sentAt: Long, maxOnline: Int, branchName: String) : this() {
        this.tps = tps
        this.sentAt = sentAt
        this.maxOnline = maxOnline
        this.branchName = branchName
    }

    override fun fromBytes(buffer: PacketBuffer) {
        tps = buffer.readInt()
        // Eight bytes, unlike the four-byte ints around it.
        sentAt = buffer.readLong()
        maxOnline = buffer.readInt()
        branchName = buffer.func_150789_c(32767)
    }

    override fun toBytes(buffer: PacketBuffer) {
        buffer.writeInt(tps)
        buffer.writeLong(sentAt)
        buffer.writeInt(maxOnline)
        buffer.func_150785_a(branchName)
    }

    class Handler : BaseHandler<S2CMetricsPacket>() {
        override fun handleClientThread(
            message: S2CMetricsPacket,
            playerSP: EntityPlayerSP?,
            ctx: MessageContext?,
        ) {
            TabListData.tps = message.tps
            // Ping is the client's current time minus the server's send time. For example, sentAt
            // 1000 with the client clock at 1045 gives 45, narrowed from Long to Int.
            TabListData.ping = (System.currentTimeMillis() - message.sentAt).toInt()
            TabListData.maxOnline = message.maxOnline
            // These four values replace the previous ones in full, and nothing is averaged.
            TabListData.branchName = message.branchName
        }
    }
}
