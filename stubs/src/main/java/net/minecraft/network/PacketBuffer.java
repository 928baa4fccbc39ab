// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Wraps a ByteBuf with the reads and writes that messages use. */
public class PacketBuffer
{
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }

    public int readInt() { return buf.readInt(); }

    public double readDouble() { return buf.readDouble(); }

    public byte readByte() { return buf.readByte(); }

    public void writeInt(int value) { buf.writeInt(value); }

    public void writeDouble(double value) { buf.writeDouble(value); }

    public void writeByte(int value) { buf.writeByte(value); }
}
