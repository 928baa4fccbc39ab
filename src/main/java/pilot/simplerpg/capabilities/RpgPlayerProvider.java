/*
 * Attaches one IRpgPlayer to its holder and answers only for the injected RPG capability,
 * returning null for any other. Saving and loading go through the capability's registered storage
 * with a null side, so the NBT layout is whatever that storage writes.
 */
package pilot.simplerpg.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class RpgPlayerProvider implements ICapabilitySerializable<NBTBase>
{
	@CapabilityInject(IRpgPlayer.class)
	public static Capability<IRpgPlayer> RPG_PLAYER_CAP = null;
	
	/**
	 * This instance comes from the registered factory when the provider is constructed, so a
	 * provider must not be created before the capability is registered in preInit.
	 */
	private IRpgPlayer instance = RPG_PLAYER_CAP.getDefaultInstance();
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability == RPG_PLAYER_CAP;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		return capability == RPG_PLAYER_CAP ? RPG_PLAYER_CAP.<T> cast(this.instance) : null;
	}
	
	@Override
	public NBTBase serializeNBT()
	{
		return RPG_PLAYER_CAP.getStorage().writeNBT(RPG_PLAYER_CAP, this.instance, null);
	}

	@Override
	public void deserializeNBT(NBTBase nbt)
	{
		RPG_PLAYER_CAP.getStorage().readNBT(RPG_PLAYER_CAP, this.instance, null, nbt);
	}
}
