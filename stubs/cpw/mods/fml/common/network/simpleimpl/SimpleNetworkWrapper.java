// Stand-in for Forge Mod Loader (host program): only the members this project calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The one client of this JVM is connected while Minecraft's player is set: it gets what is sent to
 * all and what is sent to the player of the same name. Each message crosses as bytes: encoded with
 * toBytes, decoded into a fresh instance with fromBytes, then handed to the client-side handler.
 */
public class SimpleNetworkWrapper {
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        // Server-side handlers and the discriminator are ignored here, unlike FML.
        if (side == Side.CLIENT) clientHandlers.put(type, (IMessageHandler<IMessage, ?>) handler);
    }

    public void sendToAll(IMessage message) {
        if (Minecraft.func_71410_x().field_71439_g != null) deliver(message);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.func_70005_c_().equals(player.func_70005_c_())) deliver(message);
    }

    private void deliver(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            // The handler's reply is dropped here; FML sends it back to the sender.
            clientHandlers.get(message.getClass()).onMessage(received, new MessageContext(Side.CLIENT, null));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
