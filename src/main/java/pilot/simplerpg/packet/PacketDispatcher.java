/*
 * Opens one network channel named by the mod id and sends messages through it to single players.
 * registerPackets gives SyncRpgData discriminator 0 on that channel, and the channel needs that
 * before it can encode or decode the message.
 */
package pilot.simplerpg.packet;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import pilot.simplerpg.SimpleRPG;
import pilot.simplerpg.packet.client.SyncRpgData;

/**
 * The mod's network channel, named by the mod id.
 */
public class PacketDispatcher
{
	private static final SimpleNetworkWrapper dispatcher = NetworkRegistry.INSTANCE.newSimpleChannel(SimpleRPG.MODID);

	public static void registerPackets()
	{
		// SyncRpgData serves as both the message class and its handler, and Side.CLIENT registers
		// it to be handled where it arrives on the client.
		dispatcher.registerMessage(SyncRpgData.class, SyncRpgData.class, 0, Side.CLIENT);
	}

	public static void sendTo(IMessage message, EntityPlayerMP player)
	{
		dispatcher.sendTo(message, player);
	}
}
