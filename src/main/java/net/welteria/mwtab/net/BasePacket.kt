/*
 * Wraps FML's raw ByteBuf in a PacketBuffer so subclasses can use its string helpers, and the
 * final overrides make every packet go through that wrapper.
 */
package net.welteria.mwtab.net

import cpw.mods.fml.common.network.simpleimpl.IMessage
import io.netty.buffer.ByteBuf
import net.minecraft.network.PacketBuffer

/**
 * Base class for all packets
 */
abstract class BasePacket : IMessage {
    final override fun fromBytes(buf: ByteBuf) {
        fromBytes(PacketBuffer(buf))
    }

    final override fun toBytes(buf: ByteBuf) {
        toBytes(PacketBuffer(buf))
    }

    /**
     * Must read fields in exactly the order toBytes writes them.
     */
    abstract fun fromBytes(buffer: PacketBuffer)
    abstract fun toBytes(buffer: PacketBuffer)
}
