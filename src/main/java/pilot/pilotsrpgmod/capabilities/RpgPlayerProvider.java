/*
 * Holds one capability state object for an entity and exposes it only for the injected capability,
 * passing persistence to that capability's registered storage.
 */
package pilot.pilotsrpgmod.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class RpgPlayerProvider implements ICapabilitySerializable<NBTBase>{
	
	/**
	 * Forge sets this field once the capability is registered; it is null before that.
	 */
	@CapabilityInject(IRpgPlayer.class)
	public static Capability<IRpgPlayer> RPG_PLAYER_CAP = null;
	
	/**
	 * Built when the provider is constructed, so the capability must already be registered or this
	 * line dereferences null.
	 */
	private IRpgPlayer instance = RPG_PLAYER_CAP.getDefaultInstance();

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return capability == RPG_PLAYER_CAP;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == RPG_PLAYER_CAP ? RPG_PLAYER_CAP.<T> cast(this.instance) : null;
	}

	@Override
	public NBTBase serializeNBT() {
		// Passes a null side, as the state is not tied to any face.
		return RPG_PLAYER_CAP.getStorage().writeNBT(RPG_PLAYER_CAP, this.instance, null);
	}

	@Override
	public void deserializeNBT(NBTBase nbt) {
		RPG_PLAYER_CAP.getStorage().readNBT(RPG_PLAYER_CAP, this.instance, null, nbt);
	}

}
