/*
 * Dispatches each received message by side: on the server it passes the sending player to
 * handleServerThread, and on the client the local player to handleClientThread. Subclasses
 * override only the side they serve, and both defaults do nothing.
 */
package net.welteria.mwtab.net

import cpw.mods.fml.common.network.simpleimpl.IMessage
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler
import cpw.mods.fml.common.network.simpleimpl.MessageContext
import cpw.mods.fml.relauncher.Side
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.entity.player.EntityPlayerMP

open class BaseHandler<T : BasePacket?> : IMessageHandler<T, IMessage> {

    override fun onMessage(message: T, ctx: MessageContext): IMessage? {
        if (ctx.side == Side.SERVER) {
            // The player tied to the connection the message arrived on.
            val playerMP = ctx.serverHandler.field_147369_b
            handleServerThread(message, playerMP, ctx)
        } else if (ctx.side == Side.CLIENT) {
            // The client has one local player, so it is taken from the game instance, not from the
            // context.
            val minecraft = Minecraft.func_71410_x()
            val playerEntityClient = minecraft.field_71439_g
            handleClientThread(message, playerEntityClient, ctx)
        }
        // Null means no reply message is sent back.
        return null
    }

    open fun handleServerThread(message: T, playerMP: EntityPlayerMP?, ctx: MessageContext?) {}
    open fun handleClientThread(message: T, playerSP: EntityPlayerSP?, ctx: MessageContext?) {}
}
