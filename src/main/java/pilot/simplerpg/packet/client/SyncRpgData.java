/*
 * Carries a player's RPG stats (level, XP, mana, max mana and magic mode) in a client message. The
 * constructor snapshots an IRpgPlayer, write serializes the fields, read restores them in the same
 * order, and process copies them onto the receiving player's capability. The magic mode travels as
 * a byte code 0 to 4, which both switches must keep in step.
 */
package pilot.simplerpg.packet.client;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

import pilot.simplerpg.SimpleRPG.MagicMode;
import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;
import pilot.simplerpg.packet.AbstractMessage;

public class SyncRpgData extends AbstractMessage.AbstractClientMessage<SyncRpgData>
{
	private int level;
	private byte mode;
	private double xp;
	private double mana;
	private double maxMana;
	
	/**
	 * Leaves all fields at their defaults until read fills them from the buffer.
	 */
	public SyncRpgData() { }
	
	public SyncRpgData(IRpgPlayer rpg)
	{
		this.level = rpg.getLevel();
		this.xp = rpg.getXP();
		this.mana = rpg.getMana();
		this.maxMana = rpg.getMaxMana();
		switch(rpg.getMode())
		{
		case PASSIVE:
			mode = 0;
			break;
		case FIRE:
			mode = 1;
			break;
		case LIGHTNING:
			mode = 2;
			break;
		case WIND:
			mode = 3;
			break;
		case VOID:
			mode = 4;
			break;
		// An unknown mode encodes as -1, which process turns back into PASSIVE.
		default:
			mode = -1;
		}
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		// Reads in exactly the order write uses: the int, three doubles, then the mode byte.
		this.level = buffer.readInt();
		this.xp = buffer.readDouble();
		this.mana = buffer.readDouble();
		this.maxMana = buffer.readDouble();
		this.mode = buffer.readByte();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(level);
		buffer.writeDouble(xp);
		buffer.writeDouble(mana);
		buffer.writeDouble(maxMana);
		buffer.writeByte(mode);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		IRpgPlayer rpg = player.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
		rpg.setStats(level, xp);
		rpg.setMaxMana(maxMana);
		rpg.setMana(mana);
		switch (mode) {
		case 0:
			rpg.setMode(MagicMode.PASSIVE);
			break;
		case 1:
			rpg.setMode(MagicMode.FIRE);
			break;
		case 2:
			rpg.setMode(MagicMode.LIGHTNING);
			break;
		case 3:
			rpg.setMode(MagicMode.WIND);
			break;
		case 4:
			rpg.setMode(MagicMode.VOID);
			break;
		default:
			rpg.setMode(MagicMode.PASSIVE);
			break;
		}
	}
}
