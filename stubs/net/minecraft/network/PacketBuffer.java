// Stand-in for Minecraft 1.7.10 (host program), with the SRG names this project calls: only those members.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Strings go as a VarInt byte length followed by their UTF-8 bytes.
 */
public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public int readInt() {
        return buf.readInt();
    }

    public ByteBuf writeInt(int value) {
        return buf.writeInt(value);
    }

    public long readLong() {
        return buf.readLong();
    }

    public ByteBuf writeLong(long value) {
        return buf.writeLong(value);
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public ByteBuf writeBoolean(boolean value) {
        return buf.writeBoolean(value);
    }

    public String func_150789_c(int maxLength) throws IOException {
        int length = 0;
        byte b;
        int shift = 0;
        do {
            b = buf.readByte();
            length |= (b & 0x7F) << shift;
            shift += 7;
            // Minecraft throws a RuntimeException here, not an IOException.
            if (shift > 35) throw new IOException("VarInt too big");
        } while ((b & 0x80) != 0);
        if (length > maxLength * 4) throw new IOException("The received encoded string is longer than " + maxLength * 4 + " bytes");
        // Minecraft rejects a negative decoded length with an IOException; this stub has no such
        // check.
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String string = new String(bytes, StandardCharsets.UTF_8);
        if (string.length() > maxLength) throw new IOException("The received string is longer than " + maxLength + " characters");
        return string;
    }

    public void func_150785_a(String string) throws IOException {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) throw new IOException("String too big (" + bytes.length + " bytes, at most 32767)");
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte(length & 0x7F | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
    }
}
