// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A channel. A message goes out as its discriminator byte and the bytes of its toBytes; where the
 * receiving player's client runs in this process, those bytes become a new message there.
 */
public class SimpleNetworkWrapper
{
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> handlers = new HashMap<Integer, IMessageHandler<IMessage, ?>>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<? super REQ, ? extends REPLY>> handler, Class<REQ> type, int discriminator, Side side)
    {
        try
        {
            handlers.put(discriminator, (IMessageHandler<IMessage, ?>) handler.newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
        types.put(discriminator, type);
        discriminators.put(type, discriminator);
    }

    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        Minecraft client = Minecraft.func_71410_x();
        if (client == null || client.field_71439_g == null || !client.field_71439_g.name.equals(player.name))
            return;
        int discriminator = buf.readByte();
        try
        {
            IMessage received = types.get(discriminator).newInstance();
            received.fromBytes(buf);
            handlers.get(discriminator).onMessage(received, new MessageContext(null, Side.CLIENT));
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
