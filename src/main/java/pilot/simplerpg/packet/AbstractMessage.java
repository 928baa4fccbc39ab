package pilot.simplerpg.packet;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

import pilot.simplerpg.SimpleRPG;

/**
 * A message that is its own handler: it reads and writes its bytes through read and write, and
 * runs process on the thread and for the player that the proxy gives for the message's context.
 */
public abstract class AbstractMessage<T extends AbstractMessage<T>> implements IMessage, IMessageHandler<T, IMessage>
{
	protected abstract void read(PacketBuffer buffer) throws IOException;

	protected abstract void write(PacketBuffer buffer) throws IOException;

	public abstract void process(EntityPlayer player, Side side);

	@Override
	public void fromBytes(ByteBuf buffer)
	{
		try
		{
			read(new PacketBuffer(buffer));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public void toBytes(ByteBuf buffer)
	{
		try
		{
			write(new PacketBuffer(buffer));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public IMessage onMessage(final T message, final MessageContext ctx)
	{
		SimpleRPG.proxy.getThreadFromContext(ctx).func_152344_a(new Runnable()
		{
			@Override
			public void run()
			{
				message.process(SimpleRPG.proxy.getPlayerEntity(ctx), ctx.side);
			}
		});
		return null;
	}

	/**
	 * A message that the server sends to a client.
	 */
	public static abstract class AbstractClientMessage<T extends AbstractMessage<T>> extends AbstractMessage<T>
	{
	}
}
